/*
 * Backs a list of second-level categories: each row shows the category name and, inside it, a
 * nested list of its sub-categories driven by Home_Category_Adapter_Item. Clicks are passed up
 * through the optional OnItemClickParentAdapterView. A tap on the row head reports the outer
 * position and the title, and a tap in the nested list reports only the inner index.
 */
package com.taldania.ishare.adapter.home_category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.bean.Edu_Type;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行一个二级分类：标题，和它的三级分类列表。
 */
public class Home_Category_Child_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> mList;
    /**
     * Optional; each click checks it at click time, so it may be set after the rows are built.
     */
    private OnItemClickParentAdapterView mOnItemClickParentAdapterView;

    public interface OnItemClickParentAdapterView {
        void onItemLeftView(View view, int pos, Edu_Type edu_type);

        void onItemRightView(View view, int pos, Edu_Type edu_type);

        void onItemHeadView(View view, int pos, String tv_text);

        void onItemAdapterView(View view, int pos);
    }

    public void setmOnItemClickParentAdapterView(OnItemClickParentAdapterView mOnItemClickParentAdapterView) {
        this.mOnItemClickParentAdapterView = mOnItemClickParentAdapterView;
    }

    public Home_Category_Child_Adapter(Context mContext, List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> mList) {
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.mList = mList != null ? mList : new ArrayList<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX>();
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
            // The image block is hidden only when a row is inflated; recycled rows keep it hidden,
            // since nothing here shows it again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_edu_materials_type_adapter_item_child_head, null);
            convertView.findViewById(R.id.ll_image).setVisibility(View.GONE);
        }
        final String title = mList.get(position).getCategoryName();
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title);
        CustomListview listview = convertView.findViewById(R.id.listview);
        // A fresh nested adapter is set on every getView, so a recycled row always shows the
        // sub-categories of its current position.
        listview.setAdapter(new Home_Category_Adapter_Item(mContext, mList.get(position).getSubCategory()));
        // Called after setAdapter, so it works on the rows of the current position.
        ImageUtils.setListViewHeightBasedOnChildren(listview);
        ((LinearLayout) convertView.findViewById(R.id.ll_view_head)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickParentAdapterView != null) {
                    mOnItemClickParentAdapterView.onItemHeadView(v, position, title);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mOnItemClickParentAdapterView != null) {
                    // i is the index inside the nested list; the outer position is not passed
                    // along with it.
                    mOnItemClickParentAdapterView.onItemAdapterView(view, i);
                }
            }
        });
        return convertView;
    }
}
