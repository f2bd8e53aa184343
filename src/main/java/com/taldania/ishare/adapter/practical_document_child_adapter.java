/*
 * Lists the names of one page of a category's top files as plain text rows, with no click
 * handling. A new page is shown by passing its list to notifyDataSetChanged(list), which replaces
 * the stored list and refreshes the view.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;

import java.util.ArrayList;
import java.util.List;

/**
 * 实用文档：一个分类下当前一页的文档名。
 */
public class practical_document_child_adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> mList;

    public practical_document_child_adapter(Context mContext, List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> mList) {
        this.mContext = mContext;
        // A null page is stored as an empty list, so the list shows no rows instead of failing in
        // getCount.
        this.mList = mList != null ? mList : new ArrayList<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean>();
    }

    public void notifyDataSetChanged(List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> list) {
        this.mList = list != null ? list : new ArrayList<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean>();
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter, null);
            // The second text line is hidden once, at inflation. getView never shows it again, so
            // recycled rows keep it hidden and only the name shows.
            convertView.findViewById(R.id.tv_submit_title).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mList.get(position).getName());
        return convertView;
    }
}
