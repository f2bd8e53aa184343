/*
 * Shows topic entries, each with a cover picture loaded by Glide into a RoundImageView, the topic
 * title, and a line joining the creation date with the file count. notifyDataSetChanged(list)
 * replaces the list and redraws.
 */
package com.taldania.ishare.adapter.homt_theme_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_project;
import com.taldania.ishare.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 专题
 */

public class Fragment_Topics_Type_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_project.DataBean.ThemesBean> mList;

    /**
     * Null or empty input becomes a new empty list so getCount returns 0; otherwise the list is
     * kept by reference.
     */
    public Fragment_Topics_Type_Adapter(Context context, List<Home_Item_project.DataBean.ThemesBean> list) {
        this.mContext = context;
        if (list != null && list.size() > 0) {
            this.mList = list;
        } else {
            this.mList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View item = convertView;
        if (item == null) {
            holder = new ViewHolder();
            item = LayoutInflater.from(mContext).inflate(R.layout.fragment_topics_type_item_adapter, null);
            holder.iv_icon = (RoundImageView) item.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) item.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) item.findViewById(R.id.tv_submit_title);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        // createTime is taken as milliseconds since the epoch and formatted as year-month-day in
        // the device's default time zone. So the same value can show a different day on devices in
        // other zones.
        long mTimers = mList.get(position).getCreateTime();
        Date date = new Date(mTimers);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);

        holder.tv_title.setText("" + mList.get(position).getTitle());
        // For a file count of 5 the line is the date, three spaces, then "5篇".
        holder.tv_submit_title.setText(dateStr + "   " + mList.get(position).getFileCount() + "篇");

        // Glide is given the same ImageView on every bind, so a recycled row's earlier load is
        // replaced by this row's picture.
        Glide.with(mContext).load(mList.get(position).getPicPath()).into(holder.iv_icon);

        return item;
    }

    /**
     * Replaces the whole list; null or empty input clears it. Both branches call the base
     * notifyDataSetChanged so the rows are rebuilt.
     */
    public void notifyDataSetChanged(List<Home_Item_project.DataBean.ThemesBean> list) {
        if (list != null && list.size() > 0) {
            mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private TextView tv_title, tv_submit_title;
        private RoundImageView iv_icon;
    }

}
