/*
 * Shows hot recommendation rows in a list view. Each row has the title without its extension, a
 * type icon chosen by format, and a line with the read count and page count. setData swaps the
 * backing list and tells the view to redraw. Rows are reused through a holder kept in each view's
 * tag.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class HotItemAdapter extends BaseAdapter {

    private Context context;

    private List<Home_Item_Hot.DataBean.RecommendsBean> recommends;

    public HotItemAdapter(Context context, List<Home_Item_Hot.DataBean.RecommendsBean> recommends) {
        this.context = context;
        // A null list becomes an empty list, so getItem and getView never see null.
        if (recommends != null && recommends.size() >= 0)
            this.recommends = recommends;
        else
            this.recommends = new ArrayList<>();
    }

    public void setData(List<Home_Item_Hot.DataBean.RecommendsBean> recommends) {
        // A null or empty list swaps in an empty list and calls notifyDataSetChanged, so the
        // view drops the old rows.
        if (recommends != null && recommends.size() > 0) {
            // The caller's list is kept by reference rather than copied.
            this.recommends = recommends;
            this.notifyDataSetChanged();
        } else {
            this.recommends = new ArrayList<>();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return recommends != null ? recommends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        HotItemViewHolder holder = null;
        View view;
        // With no recycled row, a new one is inflated and its child views are cached in the
        // holder.
        if (convertView == null) {
            holder = new HotItemViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_home_item_adapter, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_name);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            holder.numberView = (TextView) view.findViewById(R.id.tv_number_score);
            view.setTag(holder);
        } else {
            view = convertView;
            // A reused row brings back its holder, so no lookups are repeated.
            holder = (HotItemViewHolder) view.getTag();
        }

        // Applied on every bind, so recycled rows keep the one-line title limit.
        holder.titleView.setMaxLines(1);
        holder.titleView.setText(FileUtils.stripExtension(recommends.get(position).getTitle()));
        holder.iconView.setImageResource(FileUtils.getFileIcon(recommends.get(position).getFormat()));
        // For example, 120 readers and 8 pages give "120人阅读 / 8页".
        holder.numberView.setText(recommends.get(position).getReadTimes() + "人阅读 / " + recommends.get(position).getTotalPage() + "页");
        return view;
    }

    private class HotItemViewHolder {
        private TextView titleView;
        private TextView numberView;
        private ImageView iconView;
    }
}
