/*
 * Binds a project's file entries into list rows. Each row shows the file name without its
 * extension, a type icon, and one line that combines download status or price with the file size.
 * Before that line is built, getView settles each item's isCanDownload flag and writes it back
 * into the item. Tapping a row opens Activity_Documents_Info with the item's id as the "fid"
 * extra.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.retrofit.bean.ProjectDetail;
import com.taldania.ishare.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Project_detail_item_adapter extends BaseAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so the isCanDownload values written in
     * getView land in the caller's items.
     */
    private List<ProjectDetail.DataBean.DirListBean.FilesBean> mList = new ArrayList<>();
    private Context mContext;

    public Project_detail_item_adapter(Context context, List<ProjectDetail.DataBean.DirListBean.FilesBean> list) {
        this.mContext = context;
        // A null list is replaced by a new empty list, so getCount returns 0 instead of failing.
        if (list != null && list.size() >= 0) {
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
     * Scratch text for the formatted size. It is overwritten on every getView call and only ever
     * holds the value for the last row bound.
     */
    private String s;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView carries its ViewHolder in the tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.project_detail_itemtwo, null);
            holder.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_doument_price_size = (TextView) convertView.findViewById(R.id.tv_doument_price_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The longer extension is stripped before its shorter prefix, so "report.docx" becomes
        // "report" and not "reportx"; replace removes the text wherever it occurs in the name.
        holder.tv_title.setText(mList.get(position).getName().replace(".docx", "")
                .replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));

        holder.tv_doument_price_size.setText(NumberUtils.ms2DateOnlyDay(mList.get(position).getUpdateTime()));
        // A format outside these five clears the icon.
        if (mList.get(position).getFormat().equals("doc")) {
            holder.iv_icon.setImageResource(R.drawable.home_doc);
        } else if (mList.get(position).getFormat().equals("ppt")) {
            holder.iv_icon.setImageResource(R.drawable.home_ppt);
        } else if (mList.get(position).getFormat().equals("txt")) {
            holder.iv_icon.setImageResource(R.drawable.home_txt);
        } else if (mList.get(position).getFormat().equals("xls")) {
            holder.iv_icon.setImageResource(R.drawable.home_xls);
        } else if (mList.get(position).getFormat().equals("pdf")) {
            holder.iv_icon.setImageResource(R.drawable.home_pdf);
        } else {
            holder.iv_icon.setImageDrawable(null);
        }
        // Settles isCanDownload to 0 or 1 and stores it in the item. It is 0 when the flag is
        // already 0, when isDownload is "n", or when permin is "2"; otherwise it is 1. The -1
        // branch and the outer chain run the same tests, so a stored 1 is checked again on every
        // bind.
        if (mList.get(position).getIsCanDownload() == -1) {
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
        // l is the size divided by 1024, truncated. Size 2,000,000 gives l = 1953, which is over
        // 1024, so the MB label is used; size 1,048,576 gives exactly 1024 and stays in the KB
        // branch.
        int l = (mList.get(position).getSize()) / 1024;
        if ((mList.get(position).getSize()) / 1024 > 1024) {
            double d = NumberUtils.div(l, 1024.0, 1);
            s = String.valueOf(d);
            // Label priority: an item that can't be downloaded gets only the read-online text.
            // Otherwise a positive moneyPrice beats a positive volume, and with neither the item
            // is shown as free.
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_doument_price_size.setText("仅支持在线阅读  " + s + "MB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String price = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_doument_price_size.setText("￥" + price + "  " + s + "MB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_doument_price_size.setText("需" + mList.get(position).getVolume() + "下载劵  " + s + "MB");
                } else {
                    holder.tv_doument_price_size.setText("免费下载  " + s + "MB");
                }
            }

        } else {
            // The KB branch passes the raw size to NumberUtils.div, not the truncated l used in
            // the MB branch.
            double d = NumberUtils.div((mList.get(position).getSize()), 1024.0, 1);
            s = String.valueOf(d);
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_doument_price_size.setText("仅支持在线阅读  " + s + "KB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String price = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_doument_price_size.setText("￥" + price + "  " + s + "KB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_doument_price_size.setText("需" + mList.get(position).getVolume() + "下载劵  " + s + "KB");
                } else {
                    holder.tv_doument_price_size.setText("免费下载  " + s + "KB");
                }
            }
        }

        // Each bind sets a new listener, replacing the one left on a recycled row. The id is read
        // from mList when the tap happens, using the position captured for this bind.
        holder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fid = mList.get(position).getId();
                Intent newintent = new Intent(mContext, Activity_Documents_Info.class);
                newintent.putExtra("fid", fid);
                mContext.startActivity(newintent);
            }
        });
        return convertView;
    }

    /**
     * 对钱进行处理
     */
    public String txfloat(long f) {
        // Treats f as hundredths: 1999 becomes "19.99", 5 becomes "0.05", and 300 becomes "3.00",
        // because the "0.00" pattern always prints two decimals.
        float f_x = f / 100f;
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(f_x);
    }

    /**
     * A non-empty list replaces mList by reference and refreshes the view. A null or empty one
     * swaps in a new empty list, and only the first branch calls notifyDataSetChanged.
     */
    public void notifyDataSetChanged(List<ProjectDetail.DataBean.DirListBean.FilesBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
        }
    }

    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title, tv_doument_price_size;
    }
}
