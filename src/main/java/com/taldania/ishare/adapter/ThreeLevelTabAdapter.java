/*
 * Supplies the label cells of a tab grid built from a list of sub-category beans, highlighting the
 * cell at index and showing either every name or a collapsed set. In the collapsed state,
 * positions below 7 show their category names and every later position shows the literal text "展开"
 * with a down arrow. In the expanded state every name is shown, and only a cell whose name equals
 * "收起" gets the up arrow. setIndex refreshes at once, while setIsExpand only stores the flag, so a
 * refresh must follow for the new state to show.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_All_Type_Child_Adapter;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Out;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：三级导航的Tab
 */

public class ThreeLevelTabAdapter extends BaseAdapter {
    private Fragment_All_Type_Child_Adapter.OnChildItemViewClick mOnChildItemViewClick;
    private List<Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> mList;
    private Context mContext;
    /**
     * Collapsed limit: positions 0 to 6 keep their names and position 7 becomes the expand cell;
     * with 10 items, positions 7, 8 and 9 all read "展开".
     */
    private int numGridShowLimit = 8;
    /**
     * Starts at 0, so the first cell is highlighted until setIndex is called.
     */
    private int index = 0;//记录点击的位置
    private boolean isExpand = false;//是否需要展开
    private Drawable drawableUp;
    private Drawable drawableDown;

    public ThreeLevelTabAdapter(Context mContext, List<Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> mList) {
        this.mContext = mContext;
        // Only a null list is replaced, since any list's size is at least zero; an empty list is
        // kept as given.
        if (mList != null && mList.size() >= 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
        //重新布局图片的间距
        drawableUp = ContextCompat.getDrawable(mContext, R.drawable.icon_up);
        // Bounds must be set because setCompoundDrawables draws with the drawable's current
        // bounds; without them the arrows would have zero size.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = ContextCompat.getDrawable(mContext, R.drawable.icon_down);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
    }

    //选中状态的View刷新
    public void setIndex(int index) {
        // Any index outside 0 to count minus one leaves every cell unhighlighted.
        this.index = index;
        notifyDataSetChanged();
    }

    //是否需要展开
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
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
        // Ids are positions, so they shift when the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_three_level_tab, null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置选中状态的Item布局
        if (index == position) {
            // The selected cell gets the drawable background and yellow text; both branches set
            // colours, so a recycled cell drops any earlier highlight.
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.bg_three_tab));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.yellow_general_lable));
        } else {
            holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black_general_label));
        }
        //如果需要展开的情况下 显示所有的文字
        if (isExpand) {
            // The arrow is chosen by comparing the shown text, so the up arrow appears only if the
            // data itself holds an item named "收起".
            holder.tv_content.setText(mList.get(position).getCategoryName());
            if (holder.tv_content.getText().toString().equals("收起")){
                holder.tv_content.setCompoundDrawables(null, null, drawableUp, null);
            }else {
                holder.tv_content.setCompoundDrawables(null, null, null, null);
            }
            //不需要展开的情况下，显示7个文字加1个展开
        }else {
            // With the limit of 8, this test is position < 7.
            if (position < numGridShowLimit -1){
                holder.tv_content.setText(mList.get(position).getCategoryName());
            }else {
                holder.tv_content.setText("展开");
                // The expand cell is forced to the unselected look even when index points at it.
                holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black_general_label));
            }
            // The arrow again follows the text, so a category actually named "展开" among the first
            // seven also gets the down arrow.
            if (holder.tv_content.getText().toString().equals("展开")){
                holder.tv_content.setCompoundDrawables(null, null, drawableDown, null);
            }else {
                holder.tv_content.setCompoundDrawables(null, null, null, null);
            }

        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_content;
        private LinearLayout ll_content;
    }

    /**
     * An empty or null list is swapped for a new empty list and the view is refreshed, so the old
     * rows are cleared.
     */
    public void notifyDataSetChanged(List<Home_Item_Category_Out.DataBean.CategoryBean.SubCategoryBeanX.SubCategoryBean> mList) {
        if (mList != null && mList.size() > 0) {
            // Keeps the caller's list itself, not a copy.
            this.mList = mList;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

}
