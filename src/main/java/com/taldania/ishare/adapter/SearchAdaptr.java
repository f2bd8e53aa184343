/*
 * Binds search results into rows showing the file name without its extension, a status-and-size
 * line and a type icon; these rows get no click handling. Before picking the label, getView
 * settles each item's isCanDownload and stores it in the item. The list is kept by reference
 * through the constructor or the overloaded notifyDataSetChanged.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.SearchBody;
import com.taldania.ishare.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchAdaptr extends BaseAdapter {
    private List<SearchBody.DataBean.FileListBean> mList;
    private Context mContext;

    public SearchAdaptr(Context context, List<SearchBody.DataBean.FileListBean> list) {
        this.mContext = context;
        // Unlike the project-detail adapter, an empty list is also replaced here with a new empty
        // list, so the caller's empty list is not kept.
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

    /**
     * Scratch size text shared by every row and rewritten on each bind.
     */
    private String s;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first inflation fills a ViewHolder and stores it as the tag; recycled rows reuse it
        // without further lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter, null);
            holder.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) convertView.findViewById(R.id.tv_submit_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // ".docx" and ".xlsx" are removed before ".doc" and ".xls" so no trailing "x" is left;
        // every occurrence in the name is removed, not only the suffix.
        holder.tv_title.setText(mList.get(position).getName().replace(".docx", "")
                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        // Size is read once and reused for both the threshold test and the KB value.
        int size = mList.get(position).getSize();
        // isCanDownload为 1 能下载 0不能下载
        if (mList.get(position).getIsCanDownload() == -1) {
            // The result is 0 if the flag is already 0, if isDownload is "n", or if permin is "2";
            // otherwise it is 1. The value is stored back, and the outer chain applies the same
            // tests on later binds.
            if (mList.get(position).getIsCanDownload() == 0 || "n".equals(mList.get(position).getIsDownload())) {
                mList.get(position).setIsCanDownload(0);
            } else if (mList.get(position).getPermin().equals("2")) {
                mList.get(position).setIsCanDownload(0);
            } else {
                mList.get(position).setIsCanDownload(1);
            }
        } else if (mList.get(position).getIsCanDownload() == 0 || "n".equals(mList.get(position).getIsDownload())) {
            mList.get(position).setIsCanDownload(0);
        } else if (mList.get(position).getPermin().equals("2")) {
            mList.get(position).setIsCanDownload(0);
        } else {
            mList.get(position).setIsCanDownload(1);
        }
        // Integer division truncates: size 1,500,000 gives l = 1464, which selects MB, while size
        // 1,048,576 gives exactly 1024 and selects KB.
        int l = (size / 1024);
        if ((size / 1024) > 1024) {
            double d = NumberUtils.div(l, 1024.0, 1);
            s = String.valueOf(d);
            // A non-downloadable item shows only the read-online text. Otherwise a positive
            // moneyPrice, formatted by txfloat, takes precedence over a positive volume count, and
            // with neither the item is shown as free.
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_submit_title.setText("仅支持在线阅读  " + s + "MB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String price = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_submit_title.setText("￥" + price + "  " + s + "MB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_submit_title.setText("需" + mList.get(position).getVolume() + "下载劵  " + s + "MB");
                } else {
                    holder.tv_submit_title.setText("免费下载  " + s + "MB");
                }
            }

        } else {
            // The untruncated size is divided here, so the KB figure keeps the remainder that l
            // drops.
            double d = NumberUtils.div(size, 1024.0, 1);
            s = String.valueOf(d);
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_submit_title.setText("仅支持在线阅读  " + s + "KB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String price = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_submit_title.setText("￥" + price + "  " + s + "KB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_submit_title.setText("需" + mList.get(position).getVolume() + "下载劵  " + s + "KB");
                } else {
                    holder.tv_submit_title.setText("免费下载  " + s + "KB");
                }
            }
        }

        // An unmatched format clears the icon.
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
        return convertView;
    }

    /**
     * 对钱进行处理
     */
    public String txfloat(long f) {
        // f is in hundredths: 1250 gives "12.50", and the "0.00" pattern always prints two decimal
        // places.
        float f_x = f / 100f;
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(f_x);
    }

    /**
     * A non-empty list is kept by reference; null or empty swaps in an empty list. Both refresh the view.
     */
    public void notifyDataSetChanged(List<SearchBody.DataBean.FileListBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views; it travels with the recycled row through setTag and getTag.
     */
    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title, tv_submit_title;
    }
}
