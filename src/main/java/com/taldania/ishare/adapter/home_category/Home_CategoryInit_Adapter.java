/*
 * Binds each file of a category to a fragment_party_group_type_item_adapter row: a format icon,
 * the name with extensions stripped, and a line stating how the file can be obtained, followed by
 * its size in KB or MB. Before that line is built, getView rewrites the item's isCanDownload flag
 * from its isDownload and permin values, so the flag stored in the list is the one shown. txfloat
 * turns a price kept in hundredths into a two-decimal string for the line.
 * notifyDataSetChanged(list) replaces the data, falling back to an empty list.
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
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Out;
import com.taldania.ishare.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Home_CategoryInit_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> mList;

    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title, tv_submit_title;
    }

    public Home_CategoryInit_Adapter(Context mContext, List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> mList) {
        this.mContext = mContext;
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

    /**
     * Holds the formatted size of the row bound last; the price branches declare a local s that
     * shadows it, which is why the size is read as this.s.
     */
    private String s;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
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

        // Matched exactly against lowercase names and getFormat must not be null; an unmatched
        // format clears the icon so a recycled row shows none.
        if (mList.get(i).getFormat().equals("doc")) {
            hodler.iv_icon.setImageResource(R.drawable.home_doc);
        } else if (mList.get(i).getFormat().equals("txt")) {
            hodler.iv_icon.setImageResource(R.drawable.home_txt);
        } else if (mList.get(i).getFormat().equals("pdf")) {
            hodler.iv_icon.setImageResource(R.drawable.home_pdf);
        } else if (mList.get(i).getFormat().equals("ppt")) {
            hodler.iv_icon.setImageResource(R.drawable.home_ppt);
        } else if (mList.get(i).getFormat().equals("xls")) {
            hodler.iv_icon.setImageResource(R.drawable.home_xls);
        } else {
            hodler.iv_icon.setImageDrawable(null);
        }
        // ".docx" is removed before ".doc", so "notes.docx" becomes "notes" rather than "notesx".
        hodler.tv_title.setText(mList.get(i).getName().replace(".docx", "").replace(".doc", "")
                .replace(".txt", "").replace(".pdf", "")
                .replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));
        // && binds tighter than ||: the flag becomes 0 when isCanDownload is already 0 or
        // isDownload is "n". Otherwise permin "2" gives 0 and any other value 1, and permin must
        // not be null. Example: isCanDownload -1, isDownload "y" and permin "1" give 1.
        if (mList.get(i).getIsCanDownload() != -1 && mList.get(i).getIsCanDownload() == 0 ||
                "n".equals(mList.get(i).getIsDownload())) {
            mList.get(i).setIsCanDownload(0);
        } else {
            if (mList.get(i).getPermin().equals("2")) {
                mList.get(i).setIsCanDownload(0);
            } else {
                mList.get(i).setIsCanDownload(1);
            }
        }

        // Integer division by 1024 picks the unit: s1 above 1024 uses MB and divides s1, otherwise
        // KB and the raw size is divided. Example: 2,097,152 gives s1 2048 and MB; 1,048,576 gives
        // s1 exactly 1024 and stays KB.
        int size = mList.get(i).getSize();
        int s1 = size / 1024;
        if (s1 > 1024) {
            this.s = String.valueOf(NumberUtils.div(s1, 1024, 1));
            // A flag of 0 shows "仅支持在线阅读". Otherwise price is checked before volume, so a priced
            // file shows "￥" and its price even if it also has a volume, a file with only a volume
            // shows "需", the count and "下载劵", and one with neither shows "免费下载".
            if (mList.get(i).getIsCanDownload() == 0) {
                hodler.tv_submit_title.setText("仅支持在线阅读" + "  " + this.s + "MB");
            } else {
                if (mList.get(i).getMoneyPrice() > 0) {
                    String s = txfloat(mList.get(i).getMoneyPrice());
                    hodler.tv_submit_title.setText("￥" + s + "  " + this.s + "MB");
                } else if (mList.get(i).getVolume() > 0) {
                    hodler.tv_submit_title.setText("需" + mList.get(i).getVolume() + "下载劵" + "  " + this.s + "MB");
                } else {
                    hodler.tv_submit_title.setText("免费下载" + "  " + this.s + "MB");
                }
            }
        } else {
            // Same choice of text as the MB branch, with the raw size divided and a KB suffix.
            this.s = String.valueOf(NumberUtils.div(size, 1024, 1));
            if (mList.get(i).getIsCanDownload() == 0) {
                hodler.tv_submit_title.setText("仅支持在线阅读" + "  " + this.s + "KB");
            } else {
                if (mList.get(i).getMoneyPrice() > 0) {
                    String s = txfloat(mList.get(i).getMoneyPrice());
                    hodler.tv_submit_title.setText("￥" + s + "  " + this.s + "KB");
                } else if (mList.get(i).getVolume() > 0) {
                    hodler.tv_submit_title.setText("需" + mList.get(i).getVolume() + "下载劵" + "  " + this.s + "KB");
                } else {
                    hodler.tv_submit_title.setText("免费下载" + "  " + this.s + "KB");
                }
            }
        }

        return view;
    }

    /**
     * Treats the value as hundredths: 1999 becomes "19.99" and 5 becomes "0.05", since the "0.00"
     * pattern always prints two decimals and at least one integer digit. The decimal separator
     * follows the default locale.
     */
    public String txfloat(long str) {
        float v = str / 100f;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(v);
    }

    /**
     * A non-empty list replaces the data and refreshes the view; null or empty clears the data
     * and refreshes the view.
     */
    public void notifyDataSetChanged(List<Home_Item_Category_Out.DataBean.FileOfCategoryBean.FilesBean> list) {
        // A non-empty list is kept by reference; null or empty installs a new empty list, and the
        // view is refreshed either way.
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }
}
