/*
 * Lists strings as rows, parsing each string as HTML so its markup is rendered as styled text
 * rather than shown literally. The list can be replaced later through the overloaded
 * notifyDataSetChanged.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;

import java.util.ArrayList;
import java.util.List;

public class Documents_Adapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;

    /**
     * The list is stored as given with no null check, unlike the refresh overload, which swaps
     * null for an empty list; the Activity_Documents_Info argument is kept only as a Context for
     * inflation.
     */
    public Documents_Adapter(Activity_Documents_Info mContext, List<String> list) {
        this.list=list;
        this.mContext=mContext;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.project_detail_item,null);
            holder.tv= (TextView) view.findViewById(R.id.tv);

            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        // Html.fromHtml turns tags such as <b> into styled spans and decodes entities, so a
        // literal "<" in plain text must arrive escaped as &lt;.
        holder.tv.setText(Html.fromHtml(list.get(i)));
        return view;
    }
    private class ViewHolder{
        private TextView tv ;
    }

    /**
     * An empty or null list resets the data to an empty list and notifies, so the rows are cleared.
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
