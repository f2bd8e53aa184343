/*
 * Binds each recommended document to a fragment_home_item_adapter row: its name with file
 * extensions stripped, a format icon, a quality badge, and a line with the read count and the size
 * in KB or MB. getView reuses inflated rows through a ViewHolder kept in the view tag, then reads
 * every shown field from mList at the given position. notifyDataSetChanged(list) swaps in new
 * data, and an empty list stands in for null, so getCount and getView never see a null list.
 */
package com.taldania.ishare.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home_Item_Adapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference when a list is given; a null argument is replaced by a new empty list.
     */
    private List<Home_Item_Hot.DataBean.RecommendsBean> mList;

    public Fragment_Home_Item_Adapter(Context mContext, List<Home_Item_Hot.DataBean.RecommendsBean> mList) {
        this.mContext = mContext;
        if (mList != null && mList.size() >= 0) {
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
     * Holds the formatted size of the row bound last; it is written and then read within the same
     * getView call.
     */
    private String s;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder hodler;
        // A null view means there is no recycled row, so one is inflated and its child views are
        // cached in a ViewHolder tag; otherwise the cached lookups are reused.
        if (view == null) {
            hodler = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_item_adapter, null);
            hodler.tv_name = view.findViewById(R.id.tv_name);
            hodler.tv_type = view.findViewById(R.id.tv_type);
            hodler.imageview = view.findViewById(R.id.imageview);
            hodler.tv_number_score = view.findViewById(R.id.tv_number_score);
            hodler.imageView = view.findViewById(R.id.imageView);
            view.setTag(hodler);
        } else {
            hodler = (ViewHolder) view.getTag();
        }
        // Longer extensions are removed first: with ".doc" first, "plan.docx" would become
        // "planx". Each replace removes every occurrence anywhere in the name, not just at the
        // end.
        hodler.tv_name.setText(mList.get(i).getName().replace(".docx", "").replace(".doc", "")
                .replace(".txt", "").replace(".pdf", "")
                .replace(".xlsx", "").replace(".xls", "").replace(".pptx", "").replace(".ppt", ""));

        // Format is matched exactly and must not be null; other values such as "docx" get no icon.
        // Clearing the drawable keeps a recycled row from showing the previous item's icon.
        if (mList.get(i).getFormat().equals("xls")) {
            hodler.imageview.setImageResource(R.drawable.home_xls);
        } else if (mList.get(i).getFormat().equals("ppt")) {
            hodler.imageview.setImageResource(R.drawable.home_ppt);
        } else if (mList.get(i).getFormat().equals("doc")) {
            hodler.imageview.setImageResource(R.drawable.home_doc);
        } else if (mList.get(i).getFormat().equals("txt")) {
            hodler.imageview.setImageResource(R.drawable.home_txt);
        } else if (mList.get(i).getFormat().equals("pdf")) {
            hodler.imageview.setImageResource(R.drawable.home_pdf);
        } else {
            hodler.imageview.setImageDrawable(null);
        }

        // An isExcellent of 0 shows the icon_high_quality badge; any other value clears it, again
        // so recycled rows don't keep an old badge.
        if (mList.get(i).getIsExcellent() == 0) {
            hodler.imageView.setImageResource(R.drawable.icon_high_quality);
        } else {
            hodler.imageView.setImageDrawable(null);
        }

        // s1 is the size divided by 1024 with integer truncation, and only s1 above 1024 picks the
        // MB label. Example: 3,145,728 gives s1 3072, so NumberUtils.div(3072, 1024, 1) with MB;
        // 500,000 gives s1 488, so div(500000, 1024, 1) with KB. When s1 is exactly 1024 the size
        // stays in KB.
        int size = mList.get(i).getSize();
        int s1 = size / 1024;
        if (s1 > 1024) {
            this.s = String.valueOf(NumberUtils.div(s1, 1024, 1));
            // Each of these branches sets the same text, the read times, "人阅读", three spaces, the
            // size and "MB", so the download flag, price and volume don't change what is shown.
            if (mList.get(i).getIsCanDownload() == 0) {
                hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                        "   " + this.s + "MB");
            } else {
                if (mList.get(i).getMoneyPrice() > 0) {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "MB");
                } else if (mList.get(i).getVolume() > 0) {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "MB");
                } else {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "MB");
                }
            }
        } else {
            // Same text choice as the MB branch, but the raw size is divided and the suffix is KB.
            this.s = String.valueOf(NumberUtils.div(size, 1024, 1));
            if (mList.get(i).getIsCanDownload() == 0) {
                hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                        "   " + this.s + "KB");
            } else {
                if (mList.get(i).getMoneyPrice() > 0) {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "KB");
                } else if (mList.get(i).getVolume() > 0) {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "KB");
                } else {
                    hodler.tv_number_score.setText(mList.get(i).getReadTimes() + "人阅读" +
                            "   " + this.s + "KB");
                }
            }
        }

        return view;
    }

    /**
     * The new list replaces the old one and the view is refreshed. A null or empty list clears the
     * data and also refreshes the view.
     */
    public void notifyDataSetChanged(List<Home_Item_Hot.DataBean.RecommendsBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

    /**
     * Caches one row's child views so findViewById runs once per inflated row; imageview takes the
     * format icon and imageView the quality badge.
     */
    private class ViewHolder {
        private TextView tv_name, tv_type, tv_number_score;
        private ImageView imageview, imageView;
    }
}
