/*
 * Adapts a list of category file entries for a ListView: each row shows a format icon, the file
 * name with common document extensions removed, and one line that combines a price, voucher count
 * or free label with the file size. The constructor and notifyDataSetChanged(list) both turn a
 * null or empty list into a fresh empty one, so getCount and getItem never see null. getView
 * reuses recycled rows through a ViewHolder kept in the row's tag.
 */
package com.taldania.ishare.actvity.fragment.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.CategoryThree;
import com.taldania.ishare.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ThreeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> mList;
    /**
     * Formatted size of the row being bound; every getView call overwrites it, so it is only
     * meaningful within a single call.
     */
    private String s;

    public ThreeListAdapter(Context context, List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> list) {
        this.mContext = context;
        // A non-empty list is kept by reference, not copied, so later changes to it appear in the
        // rows once the adapter is notified.
        if (list != null && list.size() > 0) {
            this.mList = list;
        } else {
            mList = new ArrayList<CategoryThree.DataBean.FileOfCategoryBean.FilesBean>();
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
        // The position doubles as the id, so ids move with the rows whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_party_group_type_item_adapter,
                    null);
            holder.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_submit_title = (TextView) convertView.findViewById(R.id.tv_submit_title);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Formats other than the five listed show no icon; a null format throws.
        if (mList.get(position).getFormat().equals("doc")) {
            holder.iv_icon.setImageResource(R.drawable.home_doc);
        } else if (mList.get(position).getFormat().equals("pdf")) {
            holder.iv_icon.setImageResource(R.drawable.home_pdf);
        } else if (mList.get(position).getFormat().equals("ppt")) {
            holder.iv_icon.setImageResource(R.drawable.home_ppt);
        } else if (mList.get(position).getFormat().equals("xls")) {
            holder.iv_icon.setImageResource(R.drawable.home_xls);
        } else if (mList.get(position).getFormat().equals("txt")) {
            holder.iv_icon.setImageResource(R.drawable.home_txt);
        } else {
            holder.iv_icon.setImageDrawable(null);
        }

        // Longer extensions are removed before their shorter prefixes; stripping ".doc" first
        // would turn "plan.docx" into "planx". replace removes every match anywhere in the name,
        // not only at the end: "a.pdf.pdf" becomes "a".
        String value1 = mList.get(position).getName().replace(".docx", "");
        String value2 = value1.replace(".doc", "");
        String value3 = value2.replace(".txt", "");
        String value4 = value3.replace(".pdf", "");
        String value5 = value4.replace(".xlsx", "").replace(".xls", "");
        String value6 = value5.replace(".pptx", "");
        String value7 = value6.replace(".ppt", "");
        holder.tv_title.setText(value7);

        // Size is treated as bytes. Integer division gives whole KB, and anything above 1024 KB is
        // shown in MB. For example, 2,100,000 gives 2050, so the MB branch passes 2050 to
        // NumberUtils.div with 1024.0. Exactly 1,048,576 gives 1024, which is not above 1024, so
        // it stays in the KB branch.
        int current = mList.get(position).getSize();
        int cur = current / 1024;
        if (cur > 1024) {
            s = String.valueOf(NumberUtils.div(cur, 1024.0, 1));
            // Price takes priority over the voucher count, and free is shown only when both are
            // zero or less.
            if (mList.get(position).getPrice() > 0) {
                String rmb = txfloat(mList.get(position).getPrice());
                holder.tv_submit_title.setText("￥" + rmb + "  " + s + "MB");
            } else if (mList.get(position).getVolume()> 0) {
                holder.tv_submit_title.setText("需" + mList.get(position).getVolume()+ "下载劵" + "  " + s+ "MB");
            } else {
                holder.tv_submit_title.setText("免费下载" + "  " + s + "MB");
            }
        } else {
            // The KB branch divides the raw byte count, so the one-digit fraction covers partial
            // kilobytes that cur would have truncated.
            s = String.valueOf(NumberUtils.div(current, 1024.0, 1));
            if (mList.get(position).getPrice() > 0) {
                String rmb = txfloat(mList.get(position).getPrice());
                holder.tv_submit_title.setText("￥" + rmb + "  " + s + "KB");
            } else if (mList.get(position).getVolume()> 0) {
                holder.tv_submit_title.setText("需" + mList.get(position).getVolume()+ "下载劵" + "  " + s+ "KB");
            } else {
                holder.tv_submit_title.setText("免费下载" + "  " + s + "KB");
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout ll_view;
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_submit_title;
    }

    /**
     * Treats the amount as hundredths and formats it with two decimals: 1999 gives "19.99" and 5
     * gives "0.05". Converting to float loses digits for very large amounts.
     */
    public String txfloat(long a) {
        float g = a / 100f;
        DecimalFormat fnum = new DecimalFormat("0.00");
        String dd = fnum.format(g);
        return dd;
    }

    /**
     * An empty or null list swaps in an empty list and notifies, so the view clears its rows.
     */
    public void notifyDataSetChanged(List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> list) {
        if (list != null && list.size() > 0) {
            // notifyDataSetChanged() makes the ListView call getCount and getView again against
            // the new list.
            this.mList = list;
            this.notifyDataSetChanged();
        } else {
            mList = new ArrayList<CategoryThree.DataBean.FileOfCategoryBean.FilesBean>();
            this.notifyDataSetChanged();
        }
    }
}
