package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.reader.BookMark;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for bookmarks; rows show a title and a description, and a row id is simply its
 * position.
 */
public class BookMarkAdapter extends BaseAdapter {

    private List<BookMark> bookMarks;

    private Context context;

    public BookMarkAdapter(Context context, List<BookMark> bookMarks) {
        this.context = context;
        // size() >= 0 is always true, so any non-null list is kept, including an empty one; only
        // null gets a fresh list.
        if(bookMarks != null && bookMarks.size() >= 0){
            this.bookMarks = bookMarks;
        }else{
            this.bookMarks = new ArrayList<BookMark>();
        }
    }

    public void setData(List<BookMark> bookMarks){
        // Unlike the constructor, an empty list is replaced by a new empty list here, so the
        // caller's empty list is not kept.
        if(bookMarks != null && bookMarks.size() > 0){
            this.bookMarks = bookMarks;
        }else{
            this.bookMarks = new ArrayList<BookMark>();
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
        return this.bookMarks.size();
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
        return bookMarks.get(position);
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
        BookMarkHolder holder;
        // Standard view-holder reuse: inflate and look up views once, then fetch the holder from
        // the tag on recycled rows.
        if(convertView == null){
            holder = new BookMarkHolder();
            // Inflating with a null parent means layout params from the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_mark, null);

            holder.descText = (TextView)convertView.findViewById(R.id.tv_book_mark);
            holder.titleText = (TextView)convertView.findViewById(R.id.tv_book_mark_title);

            convertView.setTag(holder);
        }else{
            holder = (BookMarkHolder)convertView.getTag();
        }

        holder.descText.setText(bookMarks.get(position).getDesc());
        holder.titleText.setText(bookMarks.get(position).getTitle());



        return convertView;
    }

    private class BookMarkHolder{
        private TextView titleText;
        private TextView descText;
    }


}
