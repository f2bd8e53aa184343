/*
 * Fills a grid of sub-category cells, one text cell per SubCategoryBean. A tap on a cell is
 * reported through the OnChildItemViewClick callback that Fragment_All_Type_Child_Adapter
 * declares, with the cell's position, its view, and the bean's name and id. The list can be
 * swapped with notifyDataSetChanged(list). The callback is looked up only when a cell is tapped,
 * so it may be set after the grid is shown.
 */
package com.taldania.ishare.adapter.home_category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_All_Type_Child_Adapter;
import com.taldania.ishare.retrofit.bean.CategoryThree;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页头部的子分类格子，点击报告子分类的名称和id。
 */
public class ThreeAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryThree.DataBean.CategoryBean.SubCategoryBean> mList;
    private Fragment_All_Type_Child_Adapter.OnChildItemViewClick mOnChildItemViewClick;

    public ThreeAdapter(Context mContext, List<CategoryThree.DataBean.CategoryBean.SubCategoryBean> mList) {
        this.mContext = mContext;
        // A null list is stored as an empty one, so getCount returns 0 and no later call has to
        // check for null.
        this.mList = mList != null ? mList : new ArrayList<CategoryThree.DataBean.CategoryBean.SubCategoryBean>();
    }

    public void setmOnChildItemViewClick(Fragment_All_Type_Child_Adapter.OnChildItemViewClick mOnChildItemViewClick) {
        this.mOnChildItemViewClick = mOnChildItemViewClick;
    }

    public void notifyDataSetChanged(List<CategoryThree.DataBean.CategoryBean.SubCategoryBean> list) {
        // Follows the constructor's null rule. The caller's list is kept by reference, not copied,
        // so later changes to it show on the next refresh.
        this.mList = list != null ? list : new ArrayList<CategoryThree.DataBean.CategoryBean.SubCategoryBean>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_three_level_tab, null);
        }
        final CategoryThree.DataBean.CategoryBean.SubCategoryBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getCategoryName());
        // A new listener is set on every bind. A recycled cell therefore reports the position and
        // bean it shows now, not those of the row it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildItemViewClick != null) {
                    mOnChildItemViewClick.onItemViewClick(position, v, bean.getCategoryName(), bean.getId());
                }
            }
        });
        return convertView;
    }
}
