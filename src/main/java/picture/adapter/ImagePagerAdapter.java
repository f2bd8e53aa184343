package picture.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.boyunzhihui.commonlibrary.R;

import java.util.List;

import picture.ImageCheckActivity;
import picture.view.photoview.PhotoView;
import picture.view.photoview.PhotoViewAttacher;
import com.utils.image.ImageHelper;

public class ImagePagerAdapter extends PagerAdapter {
    private ImageCheckActivity activity;
    private List<String> imageUrls;
    private boolean fromLocalFile;
    private List<String> thumbUrls;

    public ImagePagerAdapter(ImageCheckActivity activity, List<String> imageUrls, List<String> thumbUrls, boolean fromLocalFile) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.fromLocalFile = fromLocalFile;
        this.thumbUrls = thumbUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem, which indexes imageUrls, is not
        // reached for it.
        return imageUrls == null ? 0 : this.imageUrls.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View imageLayout = LayoutInflater.from(activity).inflate(R.layout.image_check_item, null);
        PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.photo_view);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                activity.finish();
            }
        });
        if (!fromLocalFile) {
            // When thumbUrls is non-empty it is indexed with the same position as imageUrls, so it
            // needs an entry for every page.
            if (thumbUrls == null || thumbUrls.size() == 0) {
                ImageHelper.loadImagePlaceholder(activity, imageUrls.get(position), photoView,
                        R.mipmap.dd_html_placeholder, R.mipmap.error_failue);
            } else
                ImageHelper.loadImagePlaceholder(activity, thumbUrls.get(position), photoView,
                        R.mipmap.default_pic, R.mipmap.default_pic);

        } else {
            ImageHelper.loadImagePlaceholder(activity, "file://" + imageUrls.get(position), photoView,
                    R.mipmap.default_pic, R.mipmap.default_pic);
        }
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself, so an identity check matches a page
        // to its key.
        return view == object;
    }
}
