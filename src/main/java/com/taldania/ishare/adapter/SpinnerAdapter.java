/*
 * Supplies rows for a dropdown of text options, drawing the row at selectedIndex in yellow text on
 * white and the rest in dark text on light grey. Icons are tied to fixed positions: position 0
 * never shows one, and positions 1 to 5 show doc, xls, pdf, txt and ppt icons; rows past 5 get no
 * image set here. setItems and setSelectedIndex replace state and redraw the list.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not range-checked; -1 or an index past the count highlights no row.
     */
    private int selectedIndex = 0;
    private List<String> items = new ArrayList<>();
    /**
     * When false, every row hides its icon, including positions 1 to 5.
     */
    private boolean showIcon = true;

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * A null list is stored as is; getCount then reports 0, so no rows are requested.
     */
    public SpinnerAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        // 检查的是字段的初始列表，因此总是采用传入的列表
        if (this.items != null && this.items.size() >= 0) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is recycled, and its lookups are cached in the tag so
        // later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_text_item, null);
            holder.nameText = convertView.findViewById(R.id.spinner_name);
            holder.iconView = convertView.findViewById(R.id.spinner_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colour and background are set in both branches because a recycled view keeps the
        // previous row's style.
        if (selectedIndex == position) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.yellow_general_lable));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black_general_label));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.f7f7f7));

        }
        holder.nameText.setText(items.get(position));
        if (showIcon) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);

        }
        // This runs after the showIcon check, so the first row never shows an icon whatever
        // showIcon is.
        if (position == 0) {
            holder.iconView.setVisibility(View.GONE);
        }
        if (position == 1) {
            holder.iconView.setImageResource(R.drawable.home_doc);
        }
        if (position == 2) {
            holder.iconView.setImageResource(R.drawable.home_xls);
        }
        if (position == 3) {
            holder.iconView.setImageResource(R.drawable.home_pdf);
        }
        if (position == 4) {
            holder.iconView.setImageResource(R.drawable.home_txt);
        }
        if (position == 5) {
            holder.iconView.setImageResource(R.drawable.home_ppt);
        }
        return convertView;
    }

    /**
     * The index is not bounds-checked; all rows are rebound so the old and new highlights both
     * update.
     */
    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    /**
     * An empty or null list clears the items and notifies the view, so old rows are removed.
     */
    public void setItems(List<String> items) {
        if (items != null && items.size() > 0) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Stored as the row view's tag to cache its two child views.
     */
    private class ViewHolder {
        private TextView nameText;
        private ImageView iconView;
    }
}
