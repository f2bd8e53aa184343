/*
 * Shows the user's uploaded files in the shared file row layout. Unlike collect and download
 * entries, each upload bean itself holds its format, name, page count and update time, so no
 * nested file or record is read. The line under the title marks the date as the upload date.
 * notifyDataSetChanged(list) swaps in new data.
 */
package com.taldania.ishare.adapter.homt_theme_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.My_Upload;
import com.taldania.ishare.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Party_Group_Type_Adapter extends BaseAdapter {
    private Context mContext;
    private List<My_Upload.DataBean.UploadsBean> mList;

    /**
     * Null or empty input is replaced by a new empty list so getCount returns 0; otherwise the
     * caller's list is shared, not copied.
     */
    public Fragment_Party_Group_Type_Adapter(Context context, List<My_Upload.DataBean.UploadsBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View item = convertView;
        if (item == null) {
            holder = new ViewHolder();
            item = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter, null);
            holder.iv_icon = (ImageView) item.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) item.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) item.findViewById(R.id.tv_submit_title);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        String totalpage = String.valueOf(mList.get(position).getTotalPage());//页数
        String time = NumberUtils.ms2DateOnlyDay(mList.get(position).getUpdateTime());
        // An icon is set only for these exact lower-case formats; for any other format the
        // drawable is cleared so a recycled row does not show the previous file's icon.
        if (mList.get(position).getFormat().equals("doc")) {
            holder.iv_icon.setImageResource(R.drawable.home_doc);
        } else if (mList.get(position).getFormat().equals("txt")) {
            holder.iv_icon.setImageResource(R.drawable.home_txt);
        } else if (mList.get(position).getFormat().equals("pdf")) {
            holder.iv_icon.setImageResource(R.drawable.home_pdf);
        } else if (mList.get(position).getFormat().equals("ppt")) {
            holder.iv_icon.setImageResource(R.drawable.home_ppt);
        } else if (mList.get(position).getFormat().equals("xls")) {
            holder.iv_icon.setImageResource(R.drawable.home_xls);
        } else {
            holder.iv_icon.setImageDrawable(null);
        }
        // Longer extensions go first so ".pptx" is not cut down to "x": "slides.pptx" becomes
        // "slides". Every occurrence in the name is removed.
        holder.tv_title.setText("" + mList.get(position).getName().replace(".docx", "").replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        // For a 7-page upload the line is the date text followed by "上传  7页".
        holder.tv_submit_title.setText(time + "上传" + "  " + totalpage + "页");

        return item;
    }

    /**
     * Replaces the data wholesale; null or empty input empties the list. Each branch then calls
     * the base notifyDataSetChanged so the list redraws.
     */
    public void notifyDataSetChanged(List<My_Upload.DataBean.UploadsBean> list) {
        if (list != null && list.size() > 0) {
            mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private TextView tv_title, tv_submit_title;
        private ImageView iv_icon;
    }

}
