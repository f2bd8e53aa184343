/*
 * Holds one inflated row layout and caches its child views by id, so repeated lookups skip
 * findViewById. The holder is stored as the root view's tag, and get recovers it when a recycled
 * convertView comes back. The setters return the holder so calls can be chained.
 */
package com.taldania.ishare.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	private SparseArray<View> views;
	private int position;
	private View root;

	public ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		views = new SparseArray<View>();
		// With a null parent, the root element's layout_ attributes have no parent to resolve
		// against and are dropped.
		root = LayoutInflater.from(context).inflate(layoutId, null);
		// The tag is what lets get find this holder again on a recycled view.
		root.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// convertView must have been built by this class; a view with any other tag fails the
		// cast.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	@SuppressWarnings("unchecked")
	/**
	 * Returns the child view with the given id, caching the lookup.
	 */
	public <T extends View> T findView(int id) {
		View childView = views.get(id);
		if (childView == null) {
			childView = root.findViewById(id);
			// If the id is not found, null is cached, and since a cached null reads the same as a
			// miss, the next call searches again.
			views.put(id, childView);
		}
		return (T) childView;
	}
	
	public View getRootView(){
		return root;
	}

	public ViewHolder setText2(int id, String text) {
		TextView textView = findView(id);
		textView.setText(text);
		return this;
	}

	public ViewHolder setImageResource2(int id, int resId) {
		ImageView imageView = findView(id);
		imageView.setImageResource(resId);
		return this;
	}
	
	public ViewHolder setImageBitmap2(int id, Bitmap bitmap) {
		ImageView imageView = findView(id);
		imageView.setImageBitmap(bitmap);
		return this;
	}

}
