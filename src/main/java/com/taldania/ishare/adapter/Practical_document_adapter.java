/*
 * Shows subcategories as rows, each with a title, a nested CustomListview of its top files, and a
 * subtitle that steps through pages of those files. Each bind builds a new child adapter. When a
 * subcategory has more than six top files, they are split with ListUtils.createList and the first
 * page is shown; otherwise all files are shown at once. A tap on a nested file opens
 * Activity_Documents_Info with the file's id as the "fid" extra.
 */
package com.taldania.ishare.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.retrofit.bean.Home_Item_Category_Init;
import com.taldania.ishare.utils.ListUtils;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

public class Practical_document_adapter extends BaseAdapter {
    private Context mContext;
    private MyOnItemClickListener listener;
    private List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> beanXES = new ArrayList<>();

    public Practical_document_adapter(Activity mContext, List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> list) {
        this.mContext = mContext;
        // Null or empty input gives a fresh list; a non-empty list is kept by reference.
        if (list != null && list.size() > 0) {
            this.beanXES = list;
        } else {
            this.beanXES = new ArrayList<>();
        }
    }

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beanXES.size();
    }

    @Override
    public Object getItem(int i) {
        return beanXES.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.practical_document_item, null);
            holder.listview = (CustomListview) convertView.findViewById(R.id.listview);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(beanXES.get(i).getCategoryName());
        List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean> emptyFiles
                = new ArrayList<>();
        // A fresh child adapter on every bind keeps recycled rows from showing another
        // subcategory's files; it starts empty and is filled below.
        final practical_document_child_adapter adapter = new practical_document_child_adapter(mContext, emptyFiles);
        holder.listview.setAdapter(adapter);
        // top files split into pages of six; the subtitle cycles through them
        final List<List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean>> list = new ArrayList<>();
        // getTopFiles must be non-null. With six or fewer files the page list stays empty, so a
        // subtitle tap below changes nothing.
        if (beanXES.get(i).getTopFiles().size() > 6) {
            list.addAll(ListUtils.createList(beanXES.get(i).getTopFiles(), 6));
            adapter.notifyDataSetChanged(list.get(0));
        } else {
            adapter.notifyDataSetChanged(beanXES.get(i).getTopFiles());
        }
       // The size of indexList is the number of the next page to show. It starts at 1 because page
       // 0 is already on screen.
       final List<Integer> indexList = new ArrayList<>();
        indexList.add(1);
        holder.tv_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page the counter is cleared, so the next tap goes back to page 0.
                // Example with three pages: taps show pages 1, 2, 0, 1 and so on, while the size
                // goes 1, 2, 0, 1. With no pages, size 1 never equals -1 and the size check fails,
                // so nothing runs.
                if (indexList.size() == list.size() - 1) {
                    adapter.notifyDataSetChanged(list.get(indexList.size()));
                    indexList.clear();
                } else if (list.size() > 0) {
                    adapter.notifyDataSetChanged(list.get(indexList.size()));
                    indexList.add(1);
                }
            }
        });
        holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Here i is the nested row and hides the outer position. The id comes from
                // whichever page the child adapter holds at the time of the tap.
                String fid = ((Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX.TopFilesBean) adapter.getItem(i)).getId();
                Intent intent = new Intent(mContext, Activity_Documents_Info.class);
                intent.putExtra("fid", fid);
                mContext.startActivity(intent);
            }
        });
        return convertView;

    }

    /**
     * A non-empty list replaces the data; otherwise the list is cleared. Either way the view is refreshed.
     */
    public void notifyDataSetChanged(List<Home_Item_Category_Init.DataBean.CategoryBean.SubCategoryBeanX> list) {
        if (list != null && list.size() > 0) {
            // The list is kept by reference.
            this.beanXES = list;
            notifyDataSetChanged();
        } else {
            this.beanXES = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private CustomListview listview;
        private TextView tv_title;
        private TextView tv_subtitle;

    }

    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }

}
