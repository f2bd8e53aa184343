/*
 * Renders file beans as rows with a format icon, a title stripped of known extensions, and a
 * subtitle that joins download terms to a size label. While binding a row it also writes the
 * bean's isCanDownload flag to 0 or 1, derived from the earlier flag, isDownload and permin, so
 * later readers of the same beans see the derived value. Prices arrive as whole numbers and are
 * shown with two decimals through txfloat. Data is replaced through the notifyDataSetChanged(List)
 * overload, which turns null or empty input into an empty list.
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
import com.taldania.ishare.retrofit.bean.Home_Item_Profession;
import com.taldania.ishare.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Home_CategoryInit_Adapter2 extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean> mList;
    /**
     * Size text of the row being bound. Every getView overwrites it, so it only has meaning within
     * one bind.
     */
    private String s;

    public Home_CategoryInit_Adapter2(Context mContext, List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean> fileBeans) {
        this.mContext = mContext;
        // Null and empty input both give a fresh empty list, so getCount never sees null.
        if (fileBeans != null && fileBeans.size() > 0) {
            this.mList = fileBeans;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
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
        // getFormat must be non-null. Formats other than these five clear the icon here.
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
        // Longer extensions are removed before their prefixes: "a.docx" loses ".docx" whole,
        // whereas removing ".doc" first would leave "ax". replace removes every occurrence
        // anywhere in the name, not just at the end. getName must be non-null.
        holder.tv_title.setText(mList.get(position).getName().replace(".docx", "").replace(".doc", "").replace(".txt", "").replace(".pdf", "").replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        // A stored 0 or an isDownload of "n" forces read-only (0). Otherwise permin "2" gives 0
        // and any other value gives 1. The result is saved into the bean and decides the subtitle
        // below. getPermin must be non-null when that branch runs.
        if (mList.get(position).getIsCanDownload() != -1 && mList.get(position).getIsCanDownload() == 0
                || "n".equals(mList.get(position).getIsDownload())) {
            mList.get(position).setIsCanDownload(0);
        } else {
            if (mList.get(position).getPermin().equals("2")) {
                mList.get(position).setIsCanDownload(0);
            } else {
                mList.get(position).setIsCanDownload(1);
            }
        }
        // size is divided by 1024 once, with integer truncation. If that quotient exceeds 1024 the
        // label uses MB, else KB. Example: 3145728 gives 3072, which is above 1024, so
        // NumberUtils.div(3072, 1024.0, 1) is shown with MB. 512000 gives 500, so div(512000,
        // 1024.0, 1) is shown with KB.
        int size = (mList.get(position).getSize());
        int mb = size / 1024;
        if (mb > 1024) {
            s = String.valueOf(NumberUtils.div(mb, 1024.0, 1));
            // The subtitle is chosen in this order: read-online-only text when the flag is 0, else
            // a yuan price when moneyPrice is positive, else a voucher count when volume is
            // positive, else a free-download label.
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_submit_title.setText("仅支持在线阅读  " + s + "MB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String txprice = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_submit_title.setText("￥" + txprice + "  " + s + "MB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_submit_title.setText("需" + mList.get(position).getVolume() + "下载劵" + "  " + s + "MB");
                } else {
                    holder.tv_submit_title.setText("免费下载  " + s + "MB");
                }
            }
        } else {
            s = String.valueOf(NumberUtils.div(size, 1024.0, 1));
            // Same order of choices as the MB branch, with a KB suffix.
            if (mList.get(position).getIsCanDownload() == 0) {
                holder.tv_submit_title.setText("仅支持在线阅读  " + s + "KB");
            } else {
                if (mList.get(position).getMoneyPrice() > 0) {
                    String txprice = txfloat(mList.get(position).getMoneyPrice());
                    holder.tv_submit_title.setText("￥" + txprice + "  " + s + "KB");
                } else if (mList.get(position).getVolume() > 0) {
                    holder.tv_submit_title.setText("需" + mList.get(position).getVolume() + "下载劵" + "  " + s + "KB");
                } else {
                    holder.tv_submit_title.setText("免费下载  " + s + "KB");
                }
            }
        }
        return convertView;
    }

    /**
     * Turns a whole-number price into a two-decimal string by dividing by 100 as a float. For
     * example, 1999 becomes "19.99" and 5 becomes "0.05". Float division can lose precision on
     * very large values.
     */
    public String txfloat(long pr) {
        float price = pr / 100f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceString = decimalFormat.format(price);
        return priceString;
    }

    public void notifyDataSetChanged(List<Home_Item_Profession.DataBean.RecommendsBean.DetailsBean.FileBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
        } else {
            this.mList = new ArrayList<>();
        }
        // Both branches end in one refresh.
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_submit_title;

    }
}
