/*
 * Builds one list row per second-level category. Each row shows the category name as its title,
 * the subtitle at the same index in subTitles, and a nested list of that category's top files with
 * its own child adapter. The outer list can be swapped with notifyDataSetChanged(list). subTitles
 * is fixed at construction and matched to rows by index only.
 */
package com.taldania.ishare.adapter.home_teach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item;
import com.taldania.ishare.retrofit.bean.Teach;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育资料：每行一个二级分类，标题、两个子分类名（"A|B"）和它的推荐文档。
 */
public class home_teach_adapter extends BaseAdapter {
    private Context mContext;
    private List<Teach.DataBean.CategoryListBean> mList;
    /**
     * Matched to rows by index. With 3 categories and 2 subtitles, row 2 gets an empty subtitle
     * instead of an out-of-range read.
     */
    private List<String> subTitles;

    public home_teach_adapter(Context mContext, List<Teach.DataBean.CategoryListBean> mList, List<String> subTitles, Teach.DataBean.CateRecomMapBean cateRecomMapBean) {
        this.mContext = mContext;
        this.mList = mList != null ? mList : new ArrayList<Teach.DataBean.CategoryListBean>();
        this.subTitles = subTitles;
    }

    public void notifyDataSetChanged(List<Teach.DataBean.CategoryListBean> list) {
        this.mList = list != null ? list : new ArrayList<Teach.DataBean.CategoryListBean>();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_edu_materials_type_adapter_item_child_head, null);
            // The image strip is hidden only when a row is first inflated. getView never shows it
            // again, so recycled rows keep it hidden.
            convertView.findViewById(R.id.ll_image).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mList.get(position).getCategoryName());
        ((TextView) convertView.findViewById(R.id.tv_subtitle)).setText(position < subTitles.size() ? subTitles.get(position) : "");
        CustomListview listview = convertView.findViewById(R.id.listview);
        // A new child adapter is built on every bind, so a recycled row shows only the files of
        // the category it now holds.
        listview.setAdapter(new Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item(mContext, mList.get(position).getTopFiles()));
        // Runs after setAdapter, so the list it is given already holds this row's files when its
        // height is set.
        ImageUtils.setListViewHeightBasedOnChildren(listview);
        return convertView;
    }
}
