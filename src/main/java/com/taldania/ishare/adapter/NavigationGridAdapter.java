/*
 * Feeds a grid of navigation entries, each showing a remote image loaded through Glide and the
 * caption from getCopywriting1. Row views are reused through a ViewHolder kept in the view's tag.
 * The list is held by reference, so changes made by the owner appear once the grid refreshes.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;

import java.util.List;

public class NavigationGridAdapter extends BaseAdapter {
	private List<NavigationConfigInfo> items;
	private Context context;
	
	public NavigationGridAdapter(Context context, List<NavigationConfigInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero entries, so getView is not asked for any row.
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
	
	private class ViewHolder {
		private ImageView iconView;
		private TextView titleView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		// Only a new row inflates the layout and looks up its views; a recycled row takes them
		// from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_homt_title_gv_adapter, null);
			
			holder.iconView = (ImageView) view.findViewById(R.id.iv_home_title_gv_item);
			holder.titleView = (TextView) view.findViewById(R.id.tv_home_title_gv_item);
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}
		NavigationConfigInfo welfaresInfo = items.get(position);
		// Glide ties the request to the context's lifecycle and, on a recycled row, replaces any
		// earlier request into the same ImageView.
		Glide.with(context)
				.load(welfaresInfo.getImagUrl())
				.into(holder.iconView);
		holder.titleView.setText(welfaresInfo.getCopywriting1());
		return view;
	}
}
