/*
 * Builds a filter list for special topics, where each row is a property group with a title and a
 * grid of its values. Every bind of a group row makes a new PropertyValueAdapter over the group's
 * own value list. That adapter inserts a 全部 ("all") item at the head once, and it stays there. A
 * click in a grid sets the checked flags in that list, leaving one value checked, and then redraws
 * the outer list. The redraw rebuilds each grid from the changed flags.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyGroupBean;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyValue;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicFilterAdapter extends BaseAdapter {

    /**
     * getCount reports a null list as zero rows, so nothing is drawn until setGroups supplies a
     * list.
     */
    private List<SpecialTopicPropertyGroupBean> groups;
    private Context context;

    public SpecialTopicFilterAdapter(Context context, List<SpecialTopicPropertyGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return null != groups ? groups.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final GroupViewHolder viewHolder;
        // The tag holder lets a recycled row skip the view lookups, which run only when a row is
        // first inflated.
        if (view == null) {
            viewHolder = new GroupViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_filter_name);
            viewHolder.gridView = (CustomGridView) view.findViewById(R.id.list_grid);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) view.getTag();
        }
        final SpecialTopicPropertyGroupBean group = groups.get(i);
        viewHolder.titleView.setText(group.getPropertyGroupName());
        // Builds a new grid adapter on every bind. Its constructor may insert the 全部 item into the
        // group's list, so grid positions count that item as 0.
        PropertyValueAdapter adapter = new PropertyValueAdapter(group.getSpecialTopicPropertyDOList());
        viewHolder.gridView.setAdapter(adapter);
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Checks only the clicked position i and clears all the others. i counts the
                // inserted 全部 item as position 0.
                for (int j = 0; j < group.getSpecialTopicPropertyDOList().size(); j++) {
                    if (i == j) {
                        group.getSpecialTopicPropertyDOList().get(i).setChecked(true);
                    } else {
                        group.getSpecialTopicPropertyDOList().get(j).setChecked(false);
                    }
                }
                // Redraws the outer list, whose getView builds a new grid adapter that reads the
                // new flags.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public void setGroups(List<SpecialTopicPropertyGroupBean> groups) {
        // A null or empty list is replaced by a new empty one, so later size checks do not meet
        // null.
        if (null == groups || groups.size() <= 0) {
            this.groups = new ArrayList<>();
        } else {
            this.groups = groups;
        }
        notifyDataSetChanged();
    }

    /**
     * Checks position 0 of every group and clears the rest, which selects 全部 in each group that
     * has been shown. A group with an empty value list is passed over by the inner loop.
     */
    public void resetSelection() {
        for (int i = 0; i < groups.size(); i++) {
            SpecialTopicPropertyGroupBean group = groups.get(i);
            for (int j = 0; j < group.getSpecialTopicPropertyDOList().size(); j++) {
                if (j == 0) {
                    group.getSpecialTopicPropertyDOList().get(j).setChecked(true);
                } else {
                    group.getSpecialTopicPropertyDOList().get(j).setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class PropertyValueAdapter extends BaseAdapter {
        List<SpecialTopicPropertyValue> values = new ArrayList<>();

        /**
         * Keeps the caller's list rather than a copy, so the insert below changes the group's
         * data. A null or empty list is kept as it is; a list that cannot grow makes the insert throw.
         */
        public PropertyValueAdapter(List<SpecialTopicPropertyValue> values) {
            this.values = values;
            SpecialTopicPropertyValue allObject = null;
            //列表首项不是“全部”时，在原列表头部插入一项
            if (null != values && !values.isEmpty() && !"全部".equals(values.get(0).getPropertyName())) {
                allObject = new SpecialTopicPropertyValue();
                // The inserted item starts checked, while flags already set on the other items are
                // kept as they are.
                allObject.setChecked(true);
                allObject.setPropertyName("全部");
                allObject.setPropertyId("quanbu");
                // The head is now named 全部, so adapters built over the same list on later binds
                // find it and insert nothing more.
                this.values.add(0, allObject);
            }
        }

        public void refresh(int i) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return null != values ? values.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return values.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final PropertyValueViewHolder valueViewHolder;
            if (view == null) {
                valueViewHolder = new PropertyValueViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_filter_flag, null);
                valueViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(valueViewHolder);
            } else {
                valueViewHolder = (PropertyValueViewHolder) view.getTag();
            }
            SpecialTopicPropertyValue value = values.get(i);
            // An empty name clears the previous text of a recycled view.
            if (!StringUtils.isEmpty(value.getPropertyName())) {
                valueViewHolder.contentView.setText(value.getPropertyName());
            } else {
                valueViewHolder.contentView.setText("");
            }

            // The checked flag picks sign_bg_orge with white text, and otherwise bg_flowlayout
            // with color_444 text.
            if (value.isChecked()) {
                valueViewHolder.contentView.setBackground(context.getResources().getDrawable(R.drawable.sign_bg_orge));
                valueViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                valueViewHolder.contentView.setBackground(context.getResources().getDrawable(R.drawable.bg_flowlayout));
                valueViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.color_444));
            }
            return view;
        }

        public void setValues(List<SpecialTopicPropertyValue> values) {
            // Unlike the constructor, this adds no 全部 item. A null or empty argument gives a new
            // empty list.
            if (null == values || values.size() <= 0) {
                this.values = new ArrayList<>();
            } else {
                this.values = values;
            }
            notifyDataSetChanged();
        }

        private class PropertyValueViewHolder {
            private TextView contentView;
        }
    }

    private class GroupViewHolder {
        private TextView titleView;
        private CustomGridView gridView;
    }
}
