package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.BrowsingHistory;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for browsing history using the item_listview_home row layout.
 */
public class BrowsingHistoryAdapter extends BaseAdapter {

    private List<BrowsingHistory> histories;

    private Context context;

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistory> histories) {
        this.context = context;
        // Both constructor and setData replace a null or empty list with a new empty list, so
        // getCount never sees null.
        if(histories != null && histories.size() > 0){
            this.histories = histories;
        }else{
            this.histories = new ArrayList<>();
        }
    }

    public void setData(List<BrowsingHistory> histories){
        if(histories != null && histories.size() > 0){
            this.histories = histories;
        }else{
            this.histories = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return this.histories == null ? 0 : this.histories.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrowsingHistoryHolder holder;

        if(convertView == null){
            holder = new BrowsingHistoryHolder();
            // downloadedIcon is looked up but never set during binding, so it keeps whatever the
            // layout gives it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_home, null);

            holder.fromIcon = (ImageView)convertView.findViewById(R.id.image_fromt);
            holder.privateIcon = (ImageView)convertView.findViewById(R.id.image_private);
            holder.downloadedIcon = (ImageView)convertView.findViewById(R.id.image_downloaded);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
            holder.infoText = (TextView)convertView.findViewById(R.id.tv_document_info);

            convertView.setTag(holder);
        }else{
            holder = (BrowsingHistoryHolder)convertView.getTag();
        }

        holder.nameText.setText(FileUtils.stripExtension(histories.get(position).getName()));
        long createtime = histories.get(position).getCreatetime();
        BrowsingHistory history = histories.get(position);
        // Creation time is used when positive; a zero or negative value falls back to the update
        // time.
        long dateTime = createtime > 0 ? history.getCreatetime() : history.getUpdatetime();
        String timeAgo = DateUtils.formatTimeAgo(dateTime);
        // Page count wins over size: 12 pages shows "time / 12页"; with no pages but a size, the
        // formatted size; with neither, only the time.
        if (histories.get(position).getTotalPage() > 0) {
            holder.infoText.setText(timeAgo + " / " + histories.get(position).getTotalPage() + "页");
        } else if (histories.get(position).getSize() > 0) {
            holder.infoText.setText(timeAgo + " / " + FileUtils.formatFileSize(histories.get(position).getSize()));
        } else {
            holder.infoText.setText(timeAgo);
        }
        // Permission value "2" shows the private icon; anything else, including null, hides it.
        if ("2".equals(histories.get(position).getPermin())) {
            holder.privateIcon.setVisibility(View.VISIBLE);
        }else{
            holder.privateIcon.setVisibility(View.GONE);
        }
        holder.fromIcon.setImageResource(FileUtils.getFileIcon(histories.get(position).getFormat()));

        return convertView;
    }

    private class BrowsingHistoryHolder{
        //文件类型
        private ImageView fromIcon;
        //私有
        private ImageView privateIcon;
        //下载
        private ImageView downloadedIcon;
        //标题
        private TextView nameText;
        //时间和页数或大小
        private TextView infoText;
    }


}
