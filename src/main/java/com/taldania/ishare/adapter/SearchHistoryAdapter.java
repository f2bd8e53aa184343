/*
 * Shows search strings for SearchActivity in two modes: mode 0 lists saved history with a delete
 * icon per entry, and any other mode lists suggestions with the current keyword colored. Deleting
 * removes the entry from SearchHistoryStore and from the list, and calls the activity's
 * initBackButton once the list is empty. The context must be a SearchActivity, since it is cast on
 * construction and used for inflation and callbacks.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.utils.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> items = new ArrayList<>();
    private String keyword;
    private SearchActivity activity;
    /**
     * Mode 0 means history rows; every other value means suggestion rows.
     */
    private int mode = 0;

    public SearchHistoryAdapter(Context context, List<String> items, int mode) {
        // Any other context type throws ClassCastException here.
        this.activity = (SearchActivity) context;

        // size() >= 0 holds for every list, so any non-null list is kept, empty or not, and only
        // null is replaced. setItems, by contrast, also replaces an empty list.
        if (items != null && items.size() >= 0) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class HistoryHolder {
        private TextView title;
        private ImageView cancel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryHolder holder;
        View view;
        if (convertView == null) {
            holder = new HistoryHolder();
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_history, null);
            holder.title = view.findViewById(R.id.spinner_name);
            holder.cancel = view.findViewById(R.id.spinner_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HistoryHolder) view.getTag();
        }
        try {
            if (mode == 0) {
                holder.cancel.setImageResource(R.drawable.icon_history_delete);
                // Stored entries use "**&**" where a comma is shown.
                holder.title.setText(items.get(position).replace("**&**",","));
            } else {
                holder.cancel.setImageResource(R.drawable.icon_sugger);
                SpannableString spannedString = new SpannableString(items.get(position));
                // The first match is colored: the span starts at the match index and runs
                // keyword.length(). A null keyword makes
                // indexOf throw, which the outer catch swallows and leaves the row unstyled.
                if (items.get(position).indexOf(keyword) > -1) {
                    ForegroundColorSpan oldColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    int start = items.get(position).indexOf(keyword);
                    spannedString.setSpan(oldColorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.title.setText(spannedString);
            }
            // The listener is attached in both modes but acts only in history mode, so tapping the
            // suggestion icon does nothing.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == 0) {
                        try {
                            // The store is updated before the list, so a failure in the store
                            // leaves the row in place; remove by value drops the first equal
                            // string.
                            SearchHistoryStore
                                    .deleteHistory(activity, items.get(position));
                            items.remove(items.get(position));
                            notifyDataSetChanged();
                            // When the last entry is removed, the activity is told through
                            // initBackButton.
                            if (items.size() == 0) {
                                activity.initBackButton();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A non-empty list is kept by reference; null or empty becomes a new empty list, and the view
     * is refreshed in every case.
     */
    public void setItems(List<String> items) {
        if (items != null && items.size() > 0) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

}
