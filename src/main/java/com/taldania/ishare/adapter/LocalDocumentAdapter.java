/*
 * Lists local document records with name, type icon and formatted size, opening a file when its
 * row is tapped and toggling selection when its check icon is tapped. Selection keeps a running
 * byte total and refuses any record that would push the total past the available space set through
 * setAvailableSpace. Callers read the chosen records from the public selectedRecords list.
 * Replacing records through setRecords leaves the existing selection and its total as they were.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.reader.DesktopDocumentRecord;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalDocumentAdapter extends BaseAdapter {
    private Context context;
    private List<DesktopDocumentRecord> records;
    /**
     * Starts at 0, so until setAvailableSpace is called, any record with a positive size is
     * refused.
     */
    private long availableSpace;
    /**
     * The sum of sizes of the records in selectedRecords; it changes only on check-icon taps.
     */
    private long selectedSize;
    /**
     * Membership is tested with contains and remove, so the equals method of DesktopDocumentRecord
     * decides which records match.
     */
    public List<DesktopDocumentRecord> selectedRecords = new ArrayList<>();

    public LocalDocumentAdapter(Context context, List<DesktopDocumentRecord> records) {
        this.context = context;
        // A non-empty list is stored by reference; null or empty is replaced by a new list, so
        // records is never null after construction.
        if (records != null && records.size() > 0) {
            this.records = records;
        } else {
            this.records = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private RelativeLayout container;
        private ImageView thumbnailView;
        private ImageView checkView;
        private TextView nameView;
        private TextView infoView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A new row inflates the layout and caches its views in a tag; a recycled row reuses the
        // cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_local_document, null);

            holder.container = view.findViewById(R.id.rl_local_document);
            holder.thumbnailView = view.findViewById(R.id.image_fromt);
            holder.checkView = view.findViewById(R.id.image_check);
            holder.nameView = view.findViewById(R.id.tv_name);
            holder.infoView = view.findViewById(R.id.tv_document_info);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(FileUtils.stripExtension(records.get(position).getName()));
        holder.thumbnailView.setImageResource(FileUtils.getFileIcon(records.get(position).getFormat()));
        holder.infoView.setText(FileUtils.formatFileSize(records.get(position).getSize()));
        // The check icon is set on every bind because a recycled row may still show another
        // record's state.
        if (selectedRecords.contains(records.get(position))) {
            holder.checkView.setImageResource(R.drawable.pay_selected);
        } else {
            holder.checkView.setImageResource(R.drawable.pay_unselected);
        }
        // Listeners are recreated on every bind so they capture the position currently shown by
        // this row.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time, so this guards against the list having
                // shrunk since.
                if (position >= records.size()) {
                    return;
                }
                DesktopDocumentRecord record = records.get(position);
                // A null record or empty path makes the tap do nothing.
                if (record != null && !StringUtils.isEmpty(record.getPath())) {
                    File targetFile = new File(record.getPath());
                    FileOpenUtils.openFile(context, targetFile, "", "");
                }
            }
        });
        // The holder is copied into a final variable so the anonymous listener can update this
        // row's icon.
        final ViewHolder currentHolder = holder;
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bounds check as the row click above.
                if (position >= records.size()) {
                    return;
                }
                DesktopDocumentRecord record = records.get(position);
                if (selectedRecords.contains(record)) {
                    selectedSize -= record.getSize();
                    selectedRecords.remove(record);
                    currentHolder.checkView.setImageResource(R.drawable.pay_unselected);
                } else {
                    // Deselecting is never refused; selecting is refused when it would exceed the
                    // limit. Example: with 100 available and 70 selected, a 40 byte record gives
                    // 110 > 100, so a toast shows and nothing changes.
                    if (selectedSize + record.getSize() > availableSpace) {
                        ToastUtils.showToast(context, "剩余可用空间不足");
                    } else {
                        selectedSize += record.getSize();
                        selectedRecords.add(record);
                        currentHolder.checkView.setImageResource(R.drawable.pay_selected);
                    }
                }
            }
        });
        return view;
    }

    /**
     * The new limit applies only to later selections; records already selected stay selected even
     * if they now exceed it.
     */
    public void setAvailableSpace(long available) {
        availableSpace = available;
    }

    /**
     * An empty or null list is replaced by a new empty list, and the view is notified either way.
     */
    public void setRecords(List<DesktopDocumentRecord> records) {
        if (records != null && records.size() > 0) {
            this.records = records;
            notifyDataSetChanged();
        } else {
            this.records = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
