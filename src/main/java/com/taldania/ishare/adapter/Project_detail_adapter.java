/*
 * Renders project directories as sections, each with a header title, a nested list of its files,
 * and a footer that expands or collapses sections holding more than four files. Every bind creates
 * a new Project_detail_item_adapter for the section. The expanded state lives on the directory
 * bean through isAlreadyExpanded and setAlreadyExpanded, so it survives scrolling and view
 * recycling. The footer's current text decides which way a tap toggles, and each tap updates the
 * bean to match.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.ProjectDetail;
import com.taldania.ishare.widget.CustomListview;

import java.util.ArrayList;
import java.util.List;

public class Project_detail_adapter extends BaseAdapter {
    private Context mContext;
    private List<ProjectDetail.DataBean.DirListBean> list = new ArrayList<>();

    public Project_detail_adapter(Context mContext, List<ProjectDetail.DataBean.DirListBean> list) {
        this.mContext = mContext;
        // Null becomes an empty list; any other list is kept by reference.
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.project_detail_item, null);
            holder.tv_head = (TextView) convertView.findViewById(R.id.tv_head);
            holder.listview = (CustomListview) convertView.findViewById(R.id.listview);
            holder.ll_load_more = (LinearLayout) convertView.findViewById(R.id.ll_load_more);
            holder.image_more = (ImageView) convertView.findViewById(R.id.image_more);
            holder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The child adapter is built from the section's full file list, and one of the branches
        // below then passes it the rows to show. getFiles must be non-null.
        final Project_detail_item_adapter item = new Project_detail_item_adapter(mContext, list.get(position).getFiles());
        holder.listview.setAdapter(item);
        holder.tv_head.setText(list.get(position).getTitle());
        //首先判断为收起状态，再判断是否已经展开
        if (list.get(position).getFiles().size() > 4 && !list.get(position).isAlreadyExpanded()) { //当item的大于4并且没有展开时
            holder.ll_load_more.setVisibility(View.VISIBLE);
            holder.tv_more.setText("点击加载更多");
            holder.image_more.setImageResource(R.drawable.icon_down);
            // subList is a view of the bean's list, not a copy. Example: with 7 files not yet
            // expanded, rows 0 to 3 show and the footer offers more.
            item.notifyDataSetChanged(list.get(position).getFiles().subList(0, 4));
        } else if (list.get(position).getFiles().size() > 4 && list.get(position).isAlreadyExpanded()) { //当item的大于4并且已经展开时
            holder.ll_load_more.setVisibility(View.VISIBLE);
            holder.tv_more.setText("收起");
            holder.image_more.setImageResource(R.drawable.icon_up);
            item.notifyDataSetChanged(list.get(position).getFiles());
        } else {
            // With four or fewer files there is no footer, and all files are shown.
            holder.ll_load_more.setVisibility(View.GONE);
            item.notifyDataSetChanged(list.get(position).getFiles());
        }
        // A new listener on each bind captures this row's holder, child adapter and position.
        holder.ll_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from the footer text, which the bind set from the bean's
                // flag, so text and flag stay in step. Example: a tap on a collapsed section of 7
                // files shows all 7, switches to the up icon and stores true.
                if (holder.tv_more.getText().equals("收起")) {
                    item.notifyDataSetChanged(list.get(position).getFiles().subList(0, 4));
                    holder.image_more.setImageResource(R.drawable.icon_down);
                    holder.tv_more.setText("点击加载更多");
                    list.get(position).setAlreadyExpanded(false);
                } else {
                    item.notifyDataSetChanged(list.get(position).getFiles());
                    holder.image_more.setImageResource(R.drawable.icon_up);
                    holder.tv_more.setText("收起");
                    list.get(position).setAlreadyExpanded(true);
                }
            }
        });

        return convertView;
    }

    /**
     * Only a non-empty list is kept. Otherwise the list is cleared. Both trigger a refresh.
     */
    public void notifyDataSetChanged(List<ProjectDetail.DataBean.DirListBean> list) {
        // Both branches end in one refresh.
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        } else {
            this.list = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

    private class ViewHolder {
        private TextView tv_head;
        private CustomListview listview;
        private TextView tv_more;
        private LinearLayout ll_load_more;
        private ImageView image_more;
    }
}
