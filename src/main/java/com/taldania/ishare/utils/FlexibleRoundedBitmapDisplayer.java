/*
 * Draws a loaded bitmap stretched to the view bounds with rounded corners, keeping square the
 * corners that are not flagged. The displayer wraps each bitmap in a FlexibleRoundedDrawable.
 * onBoundsChange maps the bitmap onto the bounds through the shader's matrix. draw paints a
 * rounded rectangle and then square patches over unflagged corners, using the same shader, so the
 * patches show the picture itself.
 */
package com.taldania.ishare.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * A Universal-Image-Loader displayer that rounds only the chosen corners of the picture.
 * cornerFlags combines CORNER_TOP_LEFT, CORNER_TOP_RIGHT, CORNER_BOTTOM_LEFT and
 * CORNER_BOTTOM_RIGHT; for example 3 rounds the two top corners.
 */
public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {

    /**
     * Each flag is a single bit, so flags are combined with | and tested with &. A value of 15
     * rounds all four corners and 0 rounds none.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    protected final int cornerRadius;
    protected final int cornerFlags;

    public FlexibleRoundedBitmapDisplayer(int cornerRadiusPixels, int cornerFlags) {
        this.cornerRadius = cornerRadiusPixels;
        this.cornerFlags = cornerFlags;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // A new drawable is made for each bitmap, since each one holds its own shader and size.
        imageAware.setImageDrawable(new FlexibleRoundedDrawable(bitmap, cornerRadius, cornerFlags));
    }

    protected static class FlexibleRoundedDrawable extends Drawable {
        private final float radius;
        private final int flags;
        /**
         * rect uses local coordinates from 0,0, sized in onBoundsChange; draw works in these
         * rather than in the bounds' offsets.
         */
        private final RectF rect = new RectF();
        private final RectF bitmapRect;
        private final BitmapShader shader;
        private final Paint paint;

        FlexibleRoundedDrawable(Bitmap bitmap, int radius, int flags) {
            this.radius = radius;
            this.flags = flags;
            // CLAMP repeats edge pixels outside the bitmap, though the FILL matrix makes the
            // bitmap cover the whole rect.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(0, 0, bounds.width(), bounds.height());
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // FILL scales width and height independently, so the picture is stretched rather than
            // cropped. A 200x100 bitmap in 300x300 bounds scales 1.5 across and 3 down.
            matrix.setRectToRect(bitmapRect, rect, android.graphics.Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        /**
         * Draws the whole rounded rectangle, then paints square corners back over the corners
         * that are not flagged.
         */
        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Each square covers one corner's radius-by-radius box. Because it is painted with the
            // same shader, it restores the picture's square corner over the round one.
            if ((flags & CORNER_TOP_LEFT) == 0) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if ((flags & CORNER_TOP_RIGHT) == 0) {
                canvas.drawRect(rect.right - radius, 0, rect.right, radius, paint);
            }
            if ((flags & CORNER_BOTTOM_LEFT) == 0) {
                canvas.drawRect(0, rect.bottom - radius, radius, rect.bottom, paint);
            }
            if ((flags & CORNER_BOTTOM_RIGHT) == 0) {
                canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, paint);
            }
        }

        @Override
        public int getOpacity() {
            // The rounded corners leave transparent pixels, so the drawable reports TRANSLUCENT.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
