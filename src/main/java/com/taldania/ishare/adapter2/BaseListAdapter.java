/*
 * Binds a list of items to rows built from one layout resource. For each row, getView gets a
 * reused or new CommonViewHolder and then calls the subclass's bindView to fill it. setItems and
 * updateItems replace the backing list rather than merging into it, and both redraw the rows.
 */
package com.taldania.ishare.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.utils.common.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;
    protected int layoutId;
    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null or empty list is swapped for a new empty ArrayList, so items is non-null after
        // construction. An empty list passed in is not kept, so rows the caller adds to it later
        // are not seen.
        if (items != null && items.size() > 0){
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        this.layoutId = layoutId;
    }

    /**
     * Unlike updateItems, this accepts null or empty lists. With null, getCount returns 0, so no
     * rows are drawn.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Null and empty lists are ignored, so the previous rows stay on screen. Only setItems can
     * clear the adapter.
     */
    public void updateItems(List<T> items) {
        if (items != null && items.size() > 0){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.getHolder(context, convertView,
                parent, layoutId, position);
        bindView(holder, items.get(position), position);
        String id = "item_" + position;
        return holder.getConvertView();
    }

    /**
     * override this method to bind data to view
     */
    public abstract void bindView(CommonViewHolder holder, T obj, int position);
}
