/*
 * Binds each textbook category to one row. Each row has a clickable header, a left and a right
 * action area, and an embedded list of that category's top files. Categories come with a parallel
 * list of subtitle strings, read at the same position. For every row, getView builds a fresh
 * Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item over the category's files and attaches it
 * to the row's CustomListview. Taps on the three areas go to the OnItemClickParentAdapterView set
 * through setmOnItemClickParentAdapterView.
 */
package com.taldania.ishare.adapter.homt_theme_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Teach;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 教材自定义listview适配器
 */

public class Fragment_Edu_Materials_Type_Adapter_Child_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Teach.DataBean.CategoryListBean> mList;
    private Context mContet;
    /**
     * Overwritten on every getView call, so it holds the inner adapter of whichever row was bound
     * last, not of any particular row.
     */
    private Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item adapter;
    private OnItemClickParentAdapterView mOnItemClickParentAdapterView;
    private List<String> strings;
    private View loadmore_view;
    private String mType;


    /**
     * Each callback receives the tapped view and the category position it belongs to; getView
     * wires the header, left and right areas to the first three.
     */
    public interface OnItemClickParentAdapterView {
        public void onItemHeadView(View v, int position);

        public void onItemLeftView(View v, int position);

        public void onItemRightView(View v, int position);

        public void onItemAdapterView(View v, int position);

        public void onLoadMoreView(View v, int position);
    }

    public void setmOnItemClickParentAdapterView(OnItemClickParentAdapterView mOnItemClickParentAdapterView) {
        this.mOnItemClickParentAdapterView = mOnItemClickParentAdapterView;
    }

    /**
     * A null or empty category list becomes a new empty list, so getCount returns 0. A non-empty
     * list is kept by reference, so the caller's later changes to it appear after
     * notifyDataSetChanged. The strings list is stored as given.
     */
    public Fragment_Edu_Materials_Type_Adapter_Child_Adapter(Context content, List<Teach.DataBean.CategoryListBean> adapterList, List<String> strings, String type) {
        this.mContet = content;
        this.mType = type;
        this.strings = strings;
        inflater = LayoutInflater.from(content);
        if (adapterList != null && adapterList.size() > 0) {
            this.mList = adapterList;
        } else {
            this.mList = new ArrayList<>();
        }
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
        ViewHolder holder;
        View item = convertView;
        // Inflation and view lookups happen only for a new row; the holder kept in the tag lets a
        // recycled convertView skip findViewById.
        if (item == null) {
            holder = new ViewHolder();
            item = inflater.inflate(R.layout.fragment_edu_materials_type_adapter_item_child_head, null);
            holder.tv_title = (TextView) item.findViewById(R.id.tv_title);
            holder.tv_subtitle = (TextView) item.findViewById(R.id.tv_subtitle);
            holder.tv_left_str = (TextView) item.findViewById(R.id.tv_left_str);
            holder.tv_right_str = (TextView) item.findViewById(R.id.tv_right_str);
            holder.iv_left_icon = (ImageView) item.findViewById(R.id.iv_left_icon);
            holder.iv_right_icon = (ImageView) item.findViewById(R.id.iv_right_icon);
            holder.listview = (CustomListview) item.findViewById(R.id.listview);
            holder.ll_view_head = (LinearLayout) item.findViewById(R.id.ll_view_head);
            holder.ll_view_left = (LinearLayout) item.findViewById(R.id.ll_view_left);
            holder.ll_view_right = (LinearLayout) item.findViewById(R.id.ll_view_right);
            holder.ll_image = (LinearLayout) item.findViewById(R.id.ll_image);
            // Hidden once at inflation; nothing in this adapter shows it again, so recycled rows
            // keep it hidden.
            holder.ll_image.setVisibility(View.GONE);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        holder.tv_title.setText("" + mList.get(position).getCategoryName());
        // Subtitles are read by the same position as categories, so strings must hold at least
        // getCount() entries or this throws IndexOutOfBoundsException.
        holder.tv_subtitle.setText(strings.get(position));

        // A new inner adapter is built on every bind, recycled rows included, so the embedded list
        // always shows this category's files; a null or empty file list gives an empty inner list.
        adapter = new Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item(mContet, mList.get(position).getTopFiles());
        holder.listview.setAdapter(adapter);
        // Called after setAdapter so it works on this row's file adapter rather than the one a
        // recycled row held before.
        ImageUtils.setListViewHeightBasedOnChildren(holder.listview);
        // Listeners are set again on each bind so a recycled row reports its current position,
        // captured through the final parameter; while no listener is registered, taps are ignored.
        holder.ll_view_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickParentAdapterView != null) {
                    mOnItemClickParentAdapterView.onItemHeadView(v, position);
                }
            }
        });

        holder.ll_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickParentAdapterView != null) {
                    mOnItemClickParentAdapterView.onItemLeftView(v, position);
                }
            }
        });

        holder.ll_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickParentAdapterView != null) {
                    mOnItemClickParentAdapterView.onItemRightView(v, position);
                }
            }
        });

        return item;
    }


    private class ViewHolder {
        private TextView tv_title, tv_subtitle, tv_left_str, tv_right_str;
        private ImageView iv_left_icon, iv_right_icon;
        private CustomListview listview;
        private LinearLayout ll_view_head, ll_view_left, ll_view_right, ll_image;
    }
}
