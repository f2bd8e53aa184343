/*
 * Feeds a grid of home icons: each row shows an IconsBean's icon, loaded by Glide with a circle
 * crop, and its name, and a tap on the row's layout calls the registered OnItemClick with the
 * position and bean. The crop options are built once in the constructor and shared by every load.
 * Rows are recycled through a ViewHodler kept in the view tag.
 */
package com.taldania.ishare.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Homt_Title_Gv_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Hot.DataBean.IconsBean> mList;
    private RequestOptions options = null;
    private class ViewHodler {
        private ImageView iv_home_title_gv_item;
        private TextView tv_home_title_gv_item;
        private LinearLayout ll_homt_title_view;
    }

    public interface OnItemClick {
        void onItemClick(int pos, Home_Item_Hot.DataBean.IconsBean bean);
    }

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after the grid is
     * shown still gets clicks; while it is null, taps do nothing.
     */
    private OnItemClick mOnItemClick;

    public OnItemClick getmOnItemClick() {
        return mOnItemClick;
    }

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public Fragment_Homt_Title_Gv_Adapter(Context mContext, List<Home_Item_Hot.DataBean.IconsBean> mList) {
        this.mContext = mContext;
        // A null or empty list becomes a new empty list, so mList is never null and getCount
        // returns 0 for no data.
        if (mList != null && mList.size() > 0) {
            this.mList = mList;
        } else {
            this.mList = new ArrayList<>();
        }
        options = new RequestOptions()
                .circleCrop();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHodler hodler;
        if (view == null) {
            hodler = new ViewHodler();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_homt_title_gv_adapter, null);
            hodler.ll_homt_title_view = view.findViewById(R.id.ll_homt_title_view);
            hodler.iv_home_title_gv_item = view.findViewById(R.id.iv_home_title_gv_item);
            hodler.tv_home_title_gv_item = view.findViewById(R.id.tv_home_title_gv_item);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) view.getTag();
        }
        // Glide.with(mContext) ties the load to that context, and into() targets the cached image
        // view, so a recycled row's image is replaced by the new item's icon.
        Glide.with(mContext)
                .load(mList.get(i).getIcon())
                .apply(options)
                .into(hodler.iv_home_title_gv_item);
        hodler.tv_home_title_gv_item.setText(mList.get(i).getName());

        // A new listener replaces the row's previous one on each bind, so a recycled row reports
        // the position and bean it now shows, captured through the final parameter i.
        hodler.ll_homt_title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(i, mList.get(i));
                }
            }
        });

        return view;
    }


}
