/*
 * Shows one row per top-level category: a tappable title and a grid of its sub-categories, driven
 * by a fresh Fragment_All_Type_Child_Adapter. Taps on either end up as calls on one
 * OnItemViewClick listener. A title tap reports the category's position, name and id. A cell tap
 * reports the parent row's position and id together with the child's name and id. The listener is
 * read at tap time, so it may be set after the list is shown.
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
import com.taldania.ishare.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类：每行一个一级分类的标题和它的子分类格子。
 */
public class Fragment_All_Type_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Category.DataBean.CategoryListBean> mList;
    /**
     * Optional; while it is null, taps on titles and cells do nothing.
     */
    private OnItemViewClick mOnItemViewClick;

    public interface OnItemViewClick {
        void onItemparentTitle(int position, View view, String parentTitle, String parentId);

        /**
         * position is the parent row's, not the cell's; the cell's own index is not passed on.
         */
        void onItemChildViewClick(int position, View view, String childTitle, String childId, String parentId);
    }

    public void setmOnItemViewClick(OnItemViewClick mOnItemViewClick) {
        this.mOnItemViewClick = mOnItemViewClick;
    }

    public Fragment_All_Type_Adapter(Context mContext, List<Home_Item_Category.DataBean.CategoryListBean> mList) {
        this.mContext = mContext;
        this.mList = mList != null ? mList : new ArrayList<Home_Item_Category.DataBean.CategoryListBean>();
    }

    public void notifyDataSetChanged(List<Home_Item_Category.DataBean.CategoryListBean> list) {
        this.mList = list != null ? list : new ArrayList<Home_Item_Category.DataBean.CategoryListBean>();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_type, null);
        }
        final Home_Item_Category.DataBean.CategoryListBean bean = mList.get(position);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(bean.getCategoryName());
        // Set again on every bind so that a recycled title reports the category it now shows.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemViewClick != null) {
                    mOnItemViewClick.onItemparentTitle(position, v, bean.getCategoryName(), bean.getId());
                }
            }
        });
        // Built per bind from this category's own sub-categories. A null sub-category list shows
        // an empty grid, because the child adapter treats null as empty.
        Fragment_All_Type_Child_Adapter childAdapter = new Fragment_All_Type_Child_Adapter(mContext, bean.getSubCategory());
        childAdapter.setmOnChildItemViewClick(new Fragment_All_Type_Child_Adapter.OnChildItemViewClick() {
            @Override
            public void onItemViewClick(int childPosition, View view, String title, String cid) {
                if (mOnItemViewClick != null) {
                    // The child's own position is dropped. A tap on the third cell of row 1
                    // reports position 1, that cell's title and id, and row 1's category id.
                    mOnItemViewClick.onItemChildViewClick(position, view, title, cid, bean.getId());
                }
            }
        });
        ((CustomGridView) convertView.findViewById(R.id.gridview)).setAdapter(childAdapter);
        return convertView;
    }
}
