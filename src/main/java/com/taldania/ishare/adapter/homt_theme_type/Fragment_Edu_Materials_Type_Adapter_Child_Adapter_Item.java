/*
 * Lists a category's top files. Each row shows the file name, an icon chosen by the file's format,
 * and a line with its read count and score. Rows are recycled through a ViewHolder kept in the
 * view tag. A tap on a row passes its position and file bean to the OnItemClickChildAdapterView
 * set through setmOnItemClickChildAdapterView; with none set, taps do nothing.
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

import java.util.ArrayList;
import java.util.List;

public class Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item extends BaseAdapter {
    private Context mContext;
    private List<Teach.DataBean.CategoryListBean.TopFilesBeanX> mList;
    private OnItemClickChildAdapterView mOnItemClickChildAdapterView;

    public interface OnItemClickChildAdapterView {
        public void onItemClick(View v, int position, Teach.DataBean.CategoryListBean.TopFilesBeanX resultsBean);
    }

    public void setmOnItemClickChildAdapterView(OnItemClickChildAdapterView mOnItemClickChildAdapterView) {
        this.mOnItemClickChildAdapterView = mOnItemClickChildAdapterView;
    }

    /**
     * A null or empty list becomes a new empty list so getCount returns 0; otherwise the caller's
     * list is used by reference.
     */
    public Fragment_Edu_Materials_Type_Adapter_Child_Adapter_Item(Context context, List<Teach.DataBean.CategoryListBean.TopFilesBeanX> list) {
        this.mContext = context;
        if (list != null && list.size() > 0) {
            this.mList = list;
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
        if (item == null) {
            holder = new ViewHolder();
            item = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter, null);
            holder.ll_view = (LinearLayout) item.findViewById(R.id.ll_view);
            holder.iv_icon = (ImageView) item.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) item.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) item.findViewById(R.id.tv_submit_title);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        // The empty-string prefix turns a null name into the text "null" instead of passing null
        // to setText.
        holder.tv_title.setText("" + mList.get(position).getName());
        // Formats must match exactly in lower case. Any other value, such as "docx" or "PDF",
        // clears the icon so a recycled row does not keep the previous row's image.
        if (mList.get(position).getFormat().equals("doc")) {
            holder.iv_icon.setImageResource(R.drawable.doc);
        } else if (mList.get(position).getFormat().equals("txt")) {
            holder.iv_icon.setImageResource(R.drawable.txt);
        } else if (mList.get(position).getFormat().equals("ppt")) {
            holder.iv_icon.setImageResource(R.drawable.ppt);
        } else if (mList.get(position).getFormat().equals("xls")) {
            holder.iv_icon.setImageResource(R.drawable.xls);
        } else if (mList.get(position).getFormat().equals("pdf")) {
            holder.iv_icon.setImageResource(R.drawable.pdf);
        } else {
            holder.iv_icon.setImageDrawable(null);
        }

        // For readTimes 12 and star 4 this reads "12人阅读   4分", with three spaces between the two
        // parts.
        holder.tv_submit_title.setText(mList.get(position).getReadTimes() + "人阅读" + "   " + mList.get(position).getStar() + "分");


        // The bean is fetched from mList when the tap happens, using the position captured at bind
        // time.
        holder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickChildAdapterView != null) {
                    mOnItemClickChildAdapterView.onItemClick(v, position, mList.get(position));
                }
            }
        });

        return item;
    }


    private class ViewHolder {
        private TextView tv_title, tv_submit_title;
        private ImageView iv_icon;
        private LinearLayout ll_view;
    }
}
