/*
 * Lists directory entries in a popup as numbered rows, each showing a 1-based index and the
 * entry's title. The first three indexes are tinted with the app's yellow colour. Later ones use
 * the colour the layout gave them, captured once when the row is inflated. Data is given only at
 * construction, and null becomes an empty list.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.ProjectDetail;

import java.util.ArrayList;
import java.util.List;

public class PopwindowSpecialAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProjectDetail.DataBean.DirListBean> list = new ArrayList<>();
    private int index = 0;

    public PopwindowSpecialAdapter(Context mContext, List<ProjectDetail.DataBean.DirListBean> list) {
        this.mContext = mContext;

        // Null becomes an empty list; an empty or non-empty list is kept by reference.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_item_special, null);
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_pop_title = (TextView) convertView.findViewById(R.id.tv_pop_title);
            // The colours are captured before any recolouring, so a recycled row that was tinted
            // can be reset to the layout's own colours.
            holder.defaultIndexColors = holder.tv_index.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position counts from 0, so the first row shows "1".
        holder.tv_index.setText("" + (position + 1));
        // Only the first three numbers get the highlight colour. Rows from position 3 on get
        // back the layout's original colour.
        if (position < 3) {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.yellow_general_lable));
        } else {
            holder.tv_index.setTextColor(holder.defaultIndexColors);
        }
        holder.tv_pop_title.setText(list.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView tv_pop_title;
        private ColorStateList defaultIndexColors;
    }
}
