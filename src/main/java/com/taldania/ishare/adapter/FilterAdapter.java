/*
 * Shows filter groups as a list where each row holds a group title and a grid of selectable chips,
 * one chip per dimension. The constructor takes a list of single-key maps from group name to
 * dimension list, and puts a checked "全部" entry at the front of each group's list. getView binds a
 * row by pulling the key out of the map, building a DimensionAdapter for that group's list, and
 * wiring a click listener that changes the checked flags in place. The outer notifyDataSetChanged
 * then rebinds every row, and the new inner adapters draw their chips from the updated flags.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Popword;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterAdapter extends BaseAdapter {

    private Context context;
    private int selectedFirst = -1;
    private int selectedSecond = -1;
    private int selectedThird = -1;
    private List<Popword.Range> ranges;
    private List<Popword.Range> otherRanges;

    /**
     * One entry per filter group; each map is expected to hold exactly one key, the group name,
     * mapped to that group's dimensions.
     */
    private List<Map<String, List<Popword.Dimensions>>> dimensionGroups ;  //分类

    public FilterAdapter(Context context, List<Map<String, List<Popword.Dimensions>>> dimensions) {
        this.context = context;

        if (dimensions == null) {
            this.dimensionGroups = new ArrayList<>();
        } else {
            this.dimensionGroups = dimensions;
        }
        //每个分类前加入“全部”选项

        for (int j = 0; j < dimensionGroups.size(); j++) {
           // Builds the key from the key set's string form by dropping the brackets, e.g.
           // "[Color]" becomes "Color"; this only yields a usable key when the map has a single
           // key.
           String key = dimensionGroups.get(j).keySet().toString().substring(1,dimensionGroups.get(j).keySet().toString().length()-1);
            List<Popword.Dimensions>   dim = dimensionGroups.get(j).get(key);
            // Inserts into the list held by the map, and the new entry starts checked so each
            // group shows 全部 selected by default.
            dim.add(0, new Popword.Dimensions(0, "全部", true));
        }
    }

    @Override
    public int getCount() {
        return dimensionGroups != null ? dimensionGroups.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dimensionGroups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        GroupViewHolder gpHolder = null;
        View gpView = null;
        // Inflates the row once and caches its title and grid in a tag holder; recycled rows reuse
        // the holder instead of calling findViewById again.
        if (convertView == null) {
            gpHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
            gpHolder.nameText = convertView.findViewById(R.id.tv_filter_name);
            gpHolder.gridView = convertView.findViewById(R.id.list_grid);
            convertView.setTag(gpHolder);
        } else {

            gpHolder = (GroupViewHolder) convertView.getTag();
        }
        gpView = convertView;

        try {
            // Uses the same bracket stripping as the constructor, so the title shown is the map's
            // only key.
            String key  = dimensionGroups.get(position).keySet().toString().substring(1,dimensionGroups.get(position).keySet().toString().length()-1);
            gpHolder.nameText.setText(key);
            final List<Popword.Dimensions> dimensions = dimensionGroups.get(position).get(key);
            // A fresh inner adapter is made on every bind; it reads the shared dimension objects,
            // so selection state lives in those objects and not in the adapter.
            FilterAdapter.DimensionAdapter adapter = new FilterAdapter.DimensionAdapter(dimensions);
            gpHolder.gridView.setAdapter(adapter);
            gpHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int i, long arg3) {
                    // Makes the group single-choice: the tapped index is checked and every other
                    // entry in this group is cleared, including 全部 when another chip is tapped.
                    for (int j = 0; j < dimensions.size(); j++) {
                        if (i == j)
                            dimensions.get(i).setChecked(true);
                        else
                            dimensions.get(j).setChecked(false);
                    }
                    // Refreshes the outer list, which rebinds the row and gives its grid a new
                    // adapter showing the new checked states.
                    notifyDataSetChanged();
                }
            });
        }catch (Exception e){

        }
        return gpView;
    }

    public void setFilterSelection(int selectedFirst, int selectedSecond, int selectedThird, List<Popword.Range> ranges, List<Popword.Range> otherRanges) {
        this.selectedFirst = selectedFirst;
        this.selectedSecond = selectedSecond;
        this.selectedThird = selectedThird;
        this.ranges = ranges;
        this.otherRanges = otherRanges;
    }

    /**
     * Replaces the groups without prepending the 全部 entry the constructor adds; a null or empty
     * list becomes a new empty one, so getCount returns zero.
     */
    public void setData(List<Map<String, List<Popword.Dimensions>>> dimensions) {
        if (dimensions != null && dimensions.size() > 0) {
            this.dimensionGroups = dimensions;
        } else {
            this.dimensionGroups = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    private class GroupViewHolder {
        private TextView nameText;

        private CustomGridView gridView;
    }

    /**
     * Grid adapter for one group's chips; it holds the group's list by reference, so checked
     * changes made by the outer click listener show on the next bind.
     */
    public class DimensionAdapter extends BaseAdapter {

        List<Popword.Dimensions> dimensions = new ArrayList<>();

        public DimensionAdapter(List<Popword.Dimensions> dimensions) {
            // Null or empty input falls back to a new empty list, so getCount and getView never
            // work on null.
            if (dimensions != null && dimensions.size() > 0) {
                this.dimensions = dimensions;
            } else {
                this.dimensions = new ArrayList<>();
            }

        }

        public void refresh(int position) {
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return dimensions != null ? dimensions.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return dimensions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ChipViewHolder viewHolder = null;
            View viewItem = null;
            if (convertView == null) {
                viewHolder = new ChipViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_flag, null);
                viewHolder.contentText = convertView.findViewById(R.id.tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChipViewHolder) convertView.getTag();
            }
            viewItem = convertView;

            // Names of five or more characters use 11sp instead of 13sp, e.g. 全部 (2 characters)
            // gets 13sp; an empty name leaves the text and size from the recycled view.
            if (!StringUtils.isEmpty(dimensions.get(position).getFlagName())) {
                if (dimensions.get(position).getFlagName().length() >= 5) {
                    viewHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                } else {
                    viewHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
                viewHolder.contentText.setText(dimensions.get(position).getFlagName());
            }

            // Both branches set background and text colour, so a recycled chip never keeps the
            // previous entry's selected look.
            if (dimensions.get(position).isChecked()) {
                viewHolder.contentText.setBackground(context.getResources().getDrawable(R.drawable.sign_bg_orge));
                viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.contentText.setBackground(context.getResources().getDrawable(R.drawable.bg_flowlayout));
                viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.color_444));
            }

            return viewItem;
        }

        public void setDimensions(List<Popword.Dimensions> dimensions) {
            if (dimensions != null && dimensions.size() > 0) {
                this.dimensions = dimensions;
            } else {
                this.dimensions = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        private class ChipViewHolder {
            private TextView contentText;
        }
    }
}
