/*
 * Shows a user's uploaded documents for one upload status. A row click either opens the document
 * details screen or, in selection mode, ticks the document for a batch action. Ticked ids live in
 * a static list shared by every instance of the adapter, so they remain after setData or after a
 * new adapter is built. Each click toggles the id in that list, repaints the check mark in place
 * and tells the owning MyUploadActivity to refresh its back button.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.mine.MyUploadActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class MyUploadAdapter extends BaseAdapter {

    private List<DocumentBean> documents;
    private Context context;
    /**
     * Set by casting the context, so the adapter can only be built from a MyUploadActivity; any
     * other context throws ClassCastException in the constructor.
     */
    private MyUploadActivity activity;
    /**
     * getView and the click handler compare this against "private", "onsale" and "audit".
     */
    private String status = "private";

    /**
     * Static, so it is shared by every list and screen using this adapter; an id stays selected
     * until it is removed.
     */
    public static List<String> selectedIds = new ArrayList<String>();



    public MyUploadAdapter(Context context, List<DocumentBean> documents,String status) {
        activity = (MyUploadActivity)context;
        this.context = context;
        this.status = status;
        // A null or empty list is replaced by a fresh empty list, so getCount and getView never
        // meet a null list.
        if(documents != null && documents.size() > 0){
            this.documents = documents;
        }else{
            this.documents = new ArrayList<DocumentBean>();
        }
    }

    /**
     * Controls both whether the check mark is visible and what a row click does.
     */
    private boolean selectionMode = false;
    /**
     * 设置是否为多选模式
     * @param selectionMode
     */
    public void setSelectionMode(boolean selectionMode){
        this.selectionMode = selectionMode;
        this.notifyDataSetChanged();
    }


    public void setData(List<DocumentBean> documents){
        if(documents != null && documents.size() > 0){
            this.documents = documents;
        }else{
            this.documents = new ArrayList<DocumentBean>();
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
        return documents != null?documents.size():0;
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
        return documents.get(position);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyUploadHolder holder;
        if(convertView == null){
            holder = new MyUploadHolder();
            // Inflated with a null parent, so layout params declared on the row's root in XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_party_group_type_item_adapter, null);

            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_rl_myupload);
            holder.iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.checkView = (ImageView) convertView.findViewById(R.id.image_check);
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.submitView = (TextView)convertView.findViewById(R.id.tv_submit_title);

            convertView.setTag(holder);
        }else{
            holder = (MyUploadHolder)convertView.getTag();
        }

        String.valueOf(documents.get(position).getTotalPage());
        // The creation time is parsed as a long before formatting; a null or non-numeric value
        // throws NumberFormatException.
        String formatDate = DateUtils.formatDate(Long.parseLong(documents.get(position).getCreatetime()));

        holder.iconView.setImageResource(FileUtils.getFileIcon(documents.get(position).getFormat()));
        holder.titleView.setText(FileUtils.stripExtension(documents.get(position).getTitle()));
        // Private and on-sale rows show the date and size; audit rows show the date and an
        // under-review label instead of the size.
        if("private".equals(status)){
            holder.submitView.setText(formatDate + " / 上传  " + documents.get(position).getSize());
        } else if ("onsale".equals(status)) {
            holder.submitView.setText(formatDate + " / 上传  " + documents.get(position).getSize());
        } else if ("audit".equals(status)) {
            holder.submitView.setText(formatDate + " / 上传  " + "审核中");
        }

        if (selectionMode) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // Matching is done on whole ids in the selected list.
        if (selectedIds.contains(documents.get(position).getId())){
            holder.checkView.setImageResource(R.drawable.pay_selected);
        } else {
            holder.checkView.setImageResource(R.drawable.pay_unselected);
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // position, so the captured position is always the one just bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionMode) {
                    if (selectedIds.contains(documents.get(position).getId())) {
                        // The check image changes directly instead of through
                        // notifyDataSetChanged, so only this row repaints; the image and the list
                        // change together and stay in step.
                        holder.checkView.setImageResource(R.drawable.pay_unselected);
                        selectedIds.remove(documents.get(position).getId());
                    } else {
                        holder.checkView.setImageResource(R.drawable.pay_selected);
                        selectedIds.add(documents.get(position).getId());
                    }
                    activity.initBackButton();
                } else {
                    // Documents still under review cannot be opened; a toast is shown instead.
                    if ("audit".equals(status)) {
                        ToastUtils.showToast(context, "审核中资料暂不能查看");
                    } else {
                        Intent detailIntent = new Intent(context, DocumentDetailsActivity.class);
                        // The details screen receives the document id under the "fid" key.
                        detailIntent.putExtra("fid", documents.get(position).getId());
                        context.startActivity(detailIntent);
                    }
                }
            }
        });

        return convertView;
    }

    private class MyUploadHolder{
        private RelativeLayout itemLayout;
        private ImageView iconView;
        private ImageView checkView;
        private TextView titleView;
        private TextView submitView;
    }


}
