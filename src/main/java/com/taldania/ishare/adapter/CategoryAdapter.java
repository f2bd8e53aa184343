package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.widget.page.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter list adapter that highlights the chapter at selectedIndex.
 */
public class CategoryAdapter extends BaseAdapter {

    private int selectedIndex = 0;

    private List<? extends Chapter> chapters;

    private Context context;

    public CategoryAdapter(Context context, List<? extends Chapter> chapters) {
        this.context = context;
        // size() >= 0 is always true, so any non-null list is kept as given, even when empty.
        if(chapters != null && chapters.size() >= 0){
            this.chapters = chapters;
        }else{
            this.chapters = new ArrayList<Chapter>();
        }
    }

    public void setData(List<? extends Chapter> chapters){
        // setData treats an empty list like null and swaps in a new empty list.
        if(chapters != null && chapters.size() > 0){
            this.chapters = chapters;
        }else{
            this.chapters = new ArrayList<Chapter>();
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
        return this.chapters.size();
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
        return chapters.get(position);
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
        CategoryHolder holder;
        if(convertView == null){
            holder = new CategoryHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, null);

            holder.titleText = (TextView)convertView.findViewById(R.id.category_tv_chapter);

            convertView.setTag(holder);
        }else{
            holder = (CategoryHolder)convertView.getTag();
        }

        String title = chapters.get(position).getTitle();


        holder.titleText.setText(title);
        // Every row's colour is set on each bind so a recycled row never keeps an old highlight.
        if(position == selectedIndex){
            holder.titleText.setTextColor(context.getResources().getColor(R.color.yellow_general_lable));
        }else{
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color_666));
        }

        return convertView;
    }

    /**
     * selectedIndex is not checked against the list size; an index outside it just highlights no
     * row.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        this.notifyDataSetChanged();
    }

    private class CategoryHolder{
        private TextView titleText;
    }
}
