/*
 * Backs the sub-category grid inside each Fragment_All_Type_Adapter row, with one text cell per
 * category bean. It also declares OnChildItemViewClick, the tap callback that ThreeAdapter uses
 * too. Its list is fixed when it is built; the parent adapter makes a new instance on each bind
 * instead of refreshing one.
 */
package com.taldania.ishare.adapter.homt_theme_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类：一个分类下的子分类格子，点击报告子分类的名称和id。
 */
public class Fragment_All_Type_Child_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Category.DataBean.CategoryListBean> mList;
    private OnChildItemViewClick mOnChildItemViewClick;

    /**
     * Receives the tapped cell's position in this grid, its view, and the bean's name and id.
     */
    public interface OnChildItemViewClick {
        void onItemViewClick(int position, View view, String title, String cid);
    }

    public void setmOnChildItemViewClick(OnChildItemViewClick mOnChildItemViewClick) {
        this.mOnChildItemViewClick = mOnChildItemViewClick;
    }

    public Fragment_All_Type_Child_Adapter(Context mContext, List<Home_Item_Category.DataBean.CategoryListBean> mList) {
        this.mContext = mContext;
        // Null becomes an empty list, so a category without sub-categories yields an empty grid
        // rather than a failing getCount.
        this.mList = mList != null ? mList : new ArrayList<Home_Item_Category.DataBean.CategoryListBean>();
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
        final Home_Item_Category.DataBean.CategoryListBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getCategoryName());
        // Rebound on each call so a recycled cell reports its current position and bean. With no
        // callback set, a tap is ignored.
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
