/*
 * Backs a list in the search screen that shows either saved search history or suggestions, chosen
 * by the type passed at construction. Type 0 rows show a delete icon and plain text. A tap on that
 * icon removes the entry from SearchHistoryStore and from the in-memory list, refreshes the list,
 * and tells the SearchActivity once nothing is left. Any other type shows a suggestion icon and
 * colours the first match of the text given to setCond. The list can be swapped with the
 * notifyDataSetChanged(List) overload.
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
import com.taldania.ishare.actvity.fragment.search.SearchActivity;
import com.taldania.ishare.utils.SearchHistoryStore;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private SearchActivity mContext;
    private List<String> list = new ArrayList<>();
    /**
     * 0 selects history rows; any other value selects suggestion rows. Only the constructor sets
     * it.
     */
    private int type = 0;
    /**
     * Text to highlight in suggestion rows.
     */
    private String cond;

    public HistoryAdapter(Context context, List<String> list, int type) {
        // The context must be a SearchActivity, or this cast fails; the delete path later calls
        // its setVisibilityClean.
        mContext = (SearchActivity) context;
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            // The caller's list is kept by reference, so deletions in onClick also change that
            // list.
            this.list = list;
        }
        this.type = type;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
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
            // Views are inflated once, and their children are cached in a ViewHolder on the tag;
            // recycled views reuse that holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            holder.spinner_name = convertView.findViewById(R.id.spinner_name);
            holder.spinner_icon = convertView.findViewById(R.id.spinner_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 0) {
            holder.spinner_icon.setImageResource(R.drawable.icon_history_delete);
            holder.spinner_name.setText(list.get(position));
        } else {
            holder.spinner_icon.setImageResource(R.drawable.icon_sugger);
            SpannableString spanStr = new SpannableString(list.get(position));
            // cond must be set through setCond before suggestions render, because indexOf(null)
            // throws. When cond occurs anywhere in the entry, the colour covers its first
            // occurrence.
            if (list.get(position).indexOf(cond) > -1) {
                int start = list.get(position).indexOf(cond);
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, start + cond.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.spinner_name.setText(spanStr);
        }
        // A new listener is set on every bind so it captures this row's position; for suggestion
        // rows it does nothing.
        holder.spinner_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // The entry is removed from persistent storage first, then from the in-memory
                    // list shown here.
                    SearchHistoryStore.deleteHistory(mContext, list.get(position));
                    // remove(Object) drops the first entry equal to this text, so with duplicate
                    // texts an earlier identical entry goes instead of this exact row.
                    list.remove(list.get(position));
                    notifyDataSetChanged();
                    // The activity is told only when the last entry has been deleted.
                    if (list.size() == 0) {
                        mContext.setVisibilityClean();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Null or empty input installs a fresh empty list; either way the view refreshes.
     */
    public void notifyDataSetChanged(List<String> list) {
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        } else {
            this.list = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private TextView spinner_name;
        private ImageView spinner_icon;
    }
}
