/*
 * Lists first-level names as text rows, marking the row at index with yellow text on white while
 * the others get black text on the f7f7f7 colour. The initial selection comes from the
 * constructor, and setIndex moves it and redraws. The overloaded notifyDataSetChanged swaps in a
 * new name list.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;

import java.util.ArrayList;
import java.util.List;

public class FirstLevelAdapter extends BaseAdapter {
    private  List<String> list=new ArrayList<>();
    private int index=0;
    private Context mContext;

    public FirstLevelAdapter(Context mContext, List<String> list,int index) {
        this.mContext=mContext;
        this.index=index;
        // size() is never negative, so only null is replaced by an empty list; any other list is
        // used by reference.
        if (list==null||!(list.size() >= 0)) {
            this.list = new ArrayList<>();
        }else {
            this.list = list;
        }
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
    /**
     * Refreshes immediately so the old row loses its highlight and the new one gains it; an index
     * outside the list leaves every row unhighlighted.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.item_first_level,null);
            holder.spinner_name=view.findViewById(R.id.spinner_name);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
            holder.spinner_name.setText(list.get(position));

        // Both branches set text and background colour because a recycled row keeps the previous
        // position's styling.
        if (index==position){
            holder.spinner_name.setTextColor(mContext.getResources().getColor(R.color.yellow_general_lable));
            holder.spinner_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.spinner_name.setTextColor(mContext.getResources().getColor(R.color.black_general_label));
            holder.spinner_name.setBackgroundColor(mContext.getResources().getColor(R.color.f7f7f7));
        }
        holder.spinner_name.setText(list.get(position));

        return view;
    }
    private class ViewHolder{
        private TextView spinner_name;
    }
    /**
     * An empty or null list resets the data to an empty list.
     */
    public void notifyDataSetChanged( List<String> list) {

        if (list != null && list.size()>0) {
            this.list = list;
            notifyDataSetChanged();
        }else{
            this.list=new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
