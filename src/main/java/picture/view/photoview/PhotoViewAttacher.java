package picture.view.photoview;

import android.view.View;

/**
 * Gesture side of PhotoView: the tap listener its users set.
 */
public class PhotoViewAttacher {

    public interface OnViewTapListener {

        void onViewTap(View view, float x, float y);
    }
}
