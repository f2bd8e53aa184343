/*
 * Lists a folder's files, each row showing the name without its extension, the update date, the
 * size and an icon chosen by extension, plus a selection check in edit mode. Checked state is kept
 * as file ids in the public selectedIds list, which getView reads to draw the marks and
 * deleteSelected uses to drop those rows. setActivity must be called before deleteSelected, which
 * calls the activity's initBackButton.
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
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.retrofit.bean.model.FolderFileBean;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderFileAdapter extends BaseAdapter {
    /**
     * Kept by reference, so deleteSelected removes entries from the caller's list.
     */
    private List<FolderFileBean> files = new ArrayList<>();
    /**
     * Scratch value that every getView call rewrites.
     */
    private String sizeText;
    private Context context;
    private String folderId;
    private boolean editMode = false;
    private FolderManagementActivity activity;
    /**
     * Public so the host can check or uncheck files by id.
     */
    public List<String> selectedIds = new ArrayList<>();
    private String searchKey;
    private int selectedPosition;

    public FolderFileAdapter(Context context, List<FolderFileBean> files, String folderId) {
        this.context = context;
        this.folderId = folderId;
        // A null list becomes an empty one so the index calls in getView and deleteSelected need
        // no checks.
        if (files == null || files.size() < 0) {
            this.files = new ArrayList<>();
        } else {
            this.files = files;
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files != null ? files.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and recycled through the holder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_home, null);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.image_check);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.image_fromt);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.infoText = (TextView) convertView.findViewById(R.id.tv_document_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on each bind because the view may be recycled.
        if (editMode) {
            holder.checkImage.setVisibility(View.VISIBLE);

        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
        // This matches by exact id equality against selectedIds.
        if (selectedIds.contains(files.get(position).getId())) {
            holder.checkImage.setImageResource(R.drawable.pay_selected);
        } else {
            holder.checkImage.setImageResource(R.drawable.pay_unselected);
        }
        holder.nameText.setText(FileUtils.stripExtension(files.get(position).getFileName()));


        String unit;
        // A file shows in MB when its size divided by 1024 exceeds 1024: 3,145,728 bytes gives
        // 3072, so divide(3072, 1024.0, 1) with unit MB, while 500,000 bytes gives about 488 and
        // takes the KB branch with divide(500000, 1024.0, 1).
        if (files.get(position).getSize() / 1024 > 1024) {
            sizeText = String.valueOf(DateUtils.divide(files.get(position).getSize() / 1024, 1024.0, 1));
            unit = "MB";
        } else {
            sizeText = String.valueOf(DateUtils.divide(files.get(position).getSize(), 1024.0, 1));
            unit = "KB";
        }


        holder.infoText.setText(DateUtils.formatDate(files.get(position).getUpdateTime()) + " /   " + sizeText + unit);
        // These are substring tests checked in order, and the first match wins, so "docx" and
        // "xlsx" match too; any other extension clears the icon so a recycled row doesn't keep the
        // previous one.
        if (files.get(position).getExt().contains("doc")) {
            holder.iconImage.setImageResource(R.drawable.home_doc);
        } else if (files.get(position).getExt().contains("txt")) {
            holder.iconImage.setImageResource(R.drawable.home_txt);
        } else if (files.get(position).getExt().contains("pdf")) {
            holder.iconImage.setImageResource(R.drawable.home_pdf);
        } else if (files.get(position).getExt().contains("ppt")) {
            holder.iconImage.setImageResource(R.drawable.home_ppt);
        } else if (files.get(position).getExt().contains("xls")) {
            holder.iconImage.setImageResource(R.drawable.home_xls);
        } else {
            holder.iconImage.setImageDrawable(null);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView checkImage;
        private ImageView iconImage;
        private TextView nameText;
        private TextView infoText;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


    public void setActivity(Context context) {
        // The cast throws ClassCastException unless the context is a FolderManagementActivity.
        this.activity = (FolderManagementActivity) context;
    }

    public void setFiles(List<FolderFileBean> files) {
        // Null or empty input is replaced by a new list.
        if (files == null || files.size() <= 0) {
            this.files = new ArrayList<>();
        } else {
            this.files = files;
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Walks backwards so each removal leaves the indices still to be visited unchanged.
        for (int i = files.size() - 1; i > -1; i--) {
            if (selectedIds.contains(files.get(i).getId())) {
                files.remove(i);
            }
        }
        selectedIds.clear();
        // activity is dereferenced without a check, so setActivity must come first.
        activity.initBackButton();
        notifyDataSetChanged();
    }
}
