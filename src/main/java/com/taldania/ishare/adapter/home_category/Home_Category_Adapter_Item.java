/*
 * Lists SubCategoryBean entries in fragment_party_group_type_item_adapter rows, showing each
 * category name as the title and its level as the subtitle. A tap on a row's ll_view calls the
 * OnItemClickChildAdapterView set through setmOnItemClickChildAdapterView with the clicked view
 * and position; the icon view is looked up but left unset.
 */
package com.taldania.ishare.adapter.home_category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;

import java.util.ArrayList;
import java.util.List;

public class Home_Category_Adapter_Item extends BaseAdapter {

    private Context mContext;
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> mList;

    /**
     * Checked when a tap happens, so it may be set after rows are bound; while null, taps do
     * nothing.
     */
    private OnItemClickChildAdapterView mOnItemClickChildAdapterView;

    public void setmOnItemClickChildAdapterView(OnItemClickChildAdapterView mOnItemClickChildAdapterView) {
        this.mOnItemClickChildAdapterView = mOnItemClickChildAdapterView;
    }

    public interface OnItemClickChildAdapterView {
        void onItemClick(View view, int pos);
    }

    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title, tv_submit_title;
    }

    public Home_Category_Adapter_Item(Context mContext, List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> mList) {
        this.mContext = mContext;
        // Null or empty input becomes an empty list, so getCount returns 0 instead of failing.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder hodler;
        if (view == null) {
            hodler = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter, null);
            hodler.ll_view = view.findViewById(R.id.ll_view);
            hodler.iv_icon = view.findViewById(R.id.iv_icon);
            hodler.tv_title = view.findViewById(R.id.tv_title);
            hodler.tv_submit_title = view.findViewById(R.id.tv_submit_title);
            view.setTag(hodler);
        } else {
            hodler = (ViewHolder) view.getTag();
        }
        hodler.tv_title.setText(mList.get(position).getCategoryName());
        // Concatenating with an empty string makes the level a String for setText.
        hodler.tv_submit_title.setText(mList.get(position).getLevel() + "");

        // The listener is replaced on each bind so a recycled row reports its current position,
        // captured through the final parameter.
        hodler.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickChildAdapterView != null) {
                    mOnItemClickChildAdapterView.onItemClick(view, position);
                }
            }
        });
        return view;
    }
}
