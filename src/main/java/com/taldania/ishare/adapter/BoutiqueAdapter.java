/*
 * Feeds a grid of sub-category name cells from a list of category beans, highlighting the cell at
 * index and optionally collapsing the grid behind a toggle cell. setIndex moves the highlight and
 * redraws at once, while setIsExpand only flips a flag that getView reads on its next pass. In
 * collapsed mode the first seven positions show names and every later position shows the literal
 * "展开" label with a down arrow. In expanded mode all names are shown and any item named "收起" gets
 * an up arrow.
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
import com.taldania.ishare.retrofit.bean.Home_Item_Profession;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAdapter extends BaseAdapter {

    private List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX> mList;
    private Context mContext;
    /**
     * Collapsed mode shows names only below this limit minus one, so with 8 the positions 0 to 6
     * keep their names and position 7 onward becomes the toggle.
     */
    private int numGridShowLimit = 8;
    /**
     * Position of the highlighted cell; 0 highlights the first cell until setIndex is called, and
     * a value outside the list highlights nothing.
     */
    private int index = 0;
    private boolean isExpand = false;

    private Fragment_All_Type_Child_Adapter.OnChildItemViewClick mOnChildItemViewClick ;

    private Drawable drawableUp;
    private Drawable drawableDown;

    public BoutiqueAdapter(Context mContext, List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX> mList) {
        this.mContext = mContext;
        // size() is never negative, so only a null list falls back to a new empty one; any other
        // list is kept by reference.
        if (mList == null || !(mList.size() >= 0)) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
        // setCompoundDrawables draws an icon within its current bounds, so each arrow gets its
        // minimum size once here instead of in every getView call.
        drawableUp = ContextCompat.getDrawable(mContext, R.drawable.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = ContextCompat.getDrawable(mContext, R.drawable.icon_down);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the grid before the new mode
     * appears.
     */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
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
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_three_level_tab, null);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set background and text colour because a recycled cell keeps whatever
        // styling its previous position gave it.
        if (index == position) {
            holder.ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.bg_three_tab));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.yellow_general_lable));
        } else {
            holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black_general_label));
        }

        if (isExpand) {
            holder.tv_content.setText(mList.get(position).getCategoryName());
            if (holder.tv_content.getText().toString().equals("收起")) {
                holder.tv_content.setCompoundDrawables(null, null, drawableUp, null);
            } else {
                holder.tv_content.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // collapsed: the last visible cell becomes the "expand" toggle
            if (position < numGridShowLimit - 1) {
                holder.tv_content.setText(mList.get(position).getCategoryName());
            } else {
                // The toggle cell is forced back to white with black text, overriding the
                // highlight even when index points at this position.
                holder.tv_content.setText("展开");
                holder.ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black_general_label));
            }
            // The arrow is chosen from the text just set, and the else branch clears any arrow a
            // recycled toggle cell left behind.
            if (holder.tv_content.getText().toString().equals("展开")) {
                holder.tv_content.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                holder.tv_content.setCompoundDrawables(null, null, null, null);
            }
        }

        return view;
    }

    private class ViewHolder {
        private LinearLayout ll_content;
        private TextView tv_content;
    }

    /**
     * An empty or null list clears the data and refreshes the grid.
     */
    public void notifyDataSetChanged(List<Home_Item_Profession.DataBean.RootBean.SubCategoryBeanXX.SubCategoryBeanX> mList) {

        if (mList != null && mList.size() > 0) {
            this.mList = mList;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

}
