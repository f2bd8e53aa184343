/*
 * Draws its image through a clip shaped as a rounded rectangle, rebuilt on each draw from the
 * view's current width and height. The corner radius is read once from a dimension resource when
 * the view is built.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taldania.ishare.R;

/**
 * ImageView with rounded corners (widget_round_image_radius): the picture is clipped to a
 * rounded rectangle of the view's size.
 */
public class RoundImageView extends ImageView {

    /**
     * Kept as fields and reset on each draw, so onDraw allocates no new objects.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = getResources().getDimension(R.dimen.widget_round_image_radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the full view size, not the padded area, so padding inside the view is clipped too.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip is undone after the image is drawn, so drawing that follows onDraw is not cut
        // to the rounded shape.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
