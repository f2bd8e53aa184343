/*
 * Treats every finger lift as a tap and passes its coordinates, relative to the view, to the
 * listener set through setOnViewTapListener. No pinch, drag or other gesture is handled.
 */
package picture.view.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the full-screen viewer; a tap anywhere on it reaches the OnViewTapListener with
 * the tap's position.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a drag that lifts at (120, 300) still reports a tap at (120, 300).
        if (event.getAction() == MotionEvent.ACTION_UP && viewTapListener != null) {
            viewTapListener.onViewTap(this, event.getX(), event.getY());
        }
        // Consuming ACTION_DOWN as well is what makes the ACTION_UP reach this view.
        return true;
    }
}
