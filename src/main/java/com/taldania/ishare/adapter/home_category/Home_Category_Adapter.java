/*
 * Wraps the whole SubCategoryBeanX list in a single row: getCount returns 1 whatever the list
 * size, and that row holds a CustomListview whose Home_Category_Child_Adapter receives the full
 * mList. Of the child adapter's callbacks, only onItemAdapterView is passed on to the
 * OnItemClickView set through setmOnItemClickView; the left, right and head callbacks take no
 * action here. setListViewHeight sizes a ListView to the summed height of its items and dividers.
 */
package com.taldania.ishare.adapter.home_category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taldania.ishare.R;
import com.taldania.ishare.bean.Edu_Type;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

public class Home_Category_Adapter extends BaseAdapter {

    /**
     * May be null; the forwarding callback checks it when the child adapter reports a click.
     */
    private OnItemClickView mOnItemClickView;

    public void setmOnItemClickView(OnItemClickView mOnItemClickView) {
        this.mOnItemClickView = mOnItemClickView;
    }

    public interface OnItemClickView {
        void onItemLeftView(View view, int pos, Edu_Type edu_type);

        void onItemRightView(View view, int pos, Edu_Type edu_type);

        void onItemHeadView(View view, int pos, Edu_Type edu_type);

        void onItemAdapterView(View view, int pos);

        void onLoadMoreView(View view, int pos, Edu_Type edu_type);
    }

    private Context mContet;
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> mList;
    /**
     * Replaced by a new child adapter on every getView call, so it refers to the one bound last.
     */
    private Home_Category_Child_Adapter adapter_child_adapter;
    private class ViewHolder {
        private CustomListview listview;
    }

    public Home_Category_Adapter(Context mContet, List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> mList) {
        this.mContet = mContet;
        // A null or empty list becomes a new empty list, so mList is never null when handed to the
        // child adapter.
        if (mList != null && mList.size() > 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return 1;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder hodler;
        if (view == null) {
            hodler = new ViewHolder();
            view = LayoutInflater.from(mContet).inflate(R.layout.fragment_edu_materials_type_adapter_item, null);
            hodler.listview = view.findViewById(R.id.listview);
            view.setTag(hodler);
        } else {
            hodler = (ViewHolder) view.getTag();
        }

        // A fresh child adapter is built from the current mList on each bind, so a list swapped in
        // through notifyDataSetChanged(list) reaches the inner list on the next redraw.
        adapter_child_adapter = new Home_Category_Child_Adapter(mContet, mList);
        hodler.listview.setAdapter(adapter_child_adapter);
        // Runs after setAdapter, so the helper is given the inner list with its new adapter
        // already set.
        ImageUtils.setListViewHeightBasedOnChildren(hodler.listview);

        adapter_child_adapter.setmOnItemClickParentAdapterView(new Home_Category_Child_Adapter.OnItemClickParentAdapterView() {
            @Override
            public void onItemLeftView(View view, int pos, Edu_Type edu_type) {
            }

            @Override
            public void onItemRightView(View view, int pos, Edu_Type edu_type) {

            }

            @Override
            public void onItemHeadView(View view, int pos, String tv_text) {
                OnItemClickView listener = mOnItemClickView;
            }

            @Override
            public void onItemAdapterView(View view, int pos) {
                // Checked here rather than at registration, so a listener set after binding still
                // receives the forwarded position.
                if (mOnItemClickView != null) {
                    mOnItemClickView.onItemAdapterView(view, pos);
                }
            }
        });
        return view;
    }

    public void notifyDataSetChanged(List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> list) {

        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    //调节listview高度
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Example: three items measuring 100 px with a 2 px divider give 300 + 2 × 2 = 304 px, as
        // dividers sit only between items.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the recycled view asks the adapter for a new view for each position,
            // which is then measured on its own.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // The ListView must already have layout params, from its parent or set directly, for the
        // height to be written into them.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
