/*
 * Feeds navigation config entries into a banner carousel. onCreateHolder builds a plain image view
 * that fills each page, and onBindView loads the entry's image URL into it with Glide.
 */
package com.taldania.ishare.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NavigationBannerAdapter extends BannerAdapter<NavigationConfigInfo, NavigationBannerAdapter.BannerHolder> {

    public NavigationBannerAdapter(List<NavigationConfigInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerHolder holder, NavigationConfigInfo data, int position, int size) {
        // RoundedCorners takes its radius in pixels, so the corners are rounded by 10 pixels
        // whatever the screen density; Glide.with on the holder's view scopes the load to that
        // view's host.
        Glide.with(holder.itemView).load(data.getImagUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.imageView);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center-crop fills the whole page and trims the overflow, so pages look uniform when
        // image sizes differ.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(imageView);
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
