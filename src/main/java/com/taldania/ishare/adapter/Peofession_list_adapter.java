/*
 * Shows each detail bean as a row with its file's title, the uploader nickname joined to a
 * formatted update date, and a cover image that Glide loads into a RoundImageView. Each bean must
 * carry a non-null file, because every bound field reads through getFile. Data arrives through the
 * constructor or the notifyDataSetChanged(List) overload, and getView reads it by position.
 */
package com.taldania.ishare.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Profession;
import com.taldania.ishare.utils.NumberUtils;
import com.taldania.ishare.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Peofession_list_adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean> mList = new ArrayList<>();

    public Peofession_list_adapter(Activity mContext, List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean> mList) {
        this.mContext = mContext;
        // Null or empty input gives a fresh list; a non-empty list is kept by reference.
        if (mList != null && mList.size() > 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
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
            // The row is inflated only when no recycled view is offered; its children are cached
            // in the holder on the view's tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.profession_list_item, null);
            holder.iv_icon = (RoundImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) convertView.findViewById(R.id.tv_submit_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(mList.get(position).getFile().getTitle());
        // The separator " · " joins the nickname and the day string that
        // NumberUtils.ms2DateOnlyDay builds from getUpdateTime.
        holder.tv_submit_title.setText(mList.get(position).getFile().getUsernick() + " · " + NumberUtils.ms2DateOnlyDay(mList.get(position).getFile().getUpdateTime()));
        // Glide is bound to mContext, which the constructor takes as an Activity. It loads the
        // picture URL into the cached image view, so a recycled row gets the new image.
        Glide.with(mContext).load(mList.get(position).getFile().getFilePicUrl()).into(holder.iv_icon);
        return convertView;
    }

    /**
     * Every call triggers a refresh. A null list is stored as an empty one; an empty list is
     * stored as given.
     */
    public void notifyDataSetChanged(List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = list != null ? list : new ArrayList<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean>();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private RoundImageView iv_icon;
        private TextView tv_title;
        private TextView tv_submit_title;
    }
}
