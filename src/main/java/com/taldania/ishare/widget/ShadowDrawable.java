/*
 * Draws a rounded rectangle or circle filled with one color or a left-to-right gradient, with a
 * soft drop shadow painted behind it. The Builder gathers shape, fill colors, corner radius,
 * shadow color, blur and offset and passes them to the private constructor, which prepares a
 * shadow paint and a fill paint. setBounds shrinks and shifts the drawing area so the blurred,
 * offset shadow stays inside the drawable, and draw paints the shadow shape first, then the filled
 * shape on top. The applyTo helpers build an instance and install it as a view's background under
 * a software layer.
 */
package com.taldania.ishare.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {

    /**
     * Shape codes read by draw: SHAPE_RECT draws a round rectangle, and any other value, not just
     * SHAPE_OVAL, draws a circle.
     */
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_OVAL = 2;

    /**
     * Inset drawing area computed in setBounds; draw reads it, so the bounds must be set before
     * the first draw.
     */
    private RectF bounds;
    private int shadowBlur;

    private Paint shadowPaint;
    private Paint fillPaint;
    private int shape;
    private int[] colors;
    private int cornerRadius;
    private int offsetX;
    private int offsetY;

    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int sdColor,
                           int shadowBlur, int offsetX, int offsetY) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowBlur = shadowBlur;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The shadow paint's own color is transparent, so only the shadow layer it casts is seen;
        // the fill paint then covers the shape itself.
        this.shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The shadow spreads shadowBlur pixels around the shape and is displaced by offsetX and
        // offsetY.
        shadowPaint.setShadowLayer(shadowBlur, offsetX, offsetY, sdColor);
        // ATOP，取目标图层的不相交部分，和源图层的相交部分
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        this.fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    /**
     * Defaults are a rectangle, corner radius 12, blur 18, no offset and a single transparent
     * fill.
     */
    public static class Builder {
        /**
         * 填充颜色，多于一种时水平从左到右渐变
         */
        private int[] colors;
        private int offsetX = 0;       //x偏移量
        private int offsetY = 0;       //y偏移量
        private int shape = ShadowDrawable.SHAPE_RECT;
        private int cornerRadius = 12;
        private int shadowColor = Color.parseColor("#00000000");
        /**
         * 阴影模糊程度
         */
        private int shadowBlur = 18;

        public Builder() {
            offsetX = 0;
            offsetY = 0;
            // A one-element array so setSingleColor can write into slot 0; after setColors,
            // setSingleColor writes into the caller's array instead.
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        public Builder setSingleColor(int color) {
            colors[0] = color;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowBlur(int shadowBlur) {
            this.shadowBlur = shadowBlur;
            return this;
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * Two or more colors switch draw to a gradient; a null array leaves the fill paint
         * untouched.
         */
        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public ShadowDrawable build() {

            return new ShadowDrawable(this.shape, this.colors, this.cornerRadius, this.shadowColor, this.shadowBlur, this.offsetX, this.offsetY);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.colors != null) {
            if (this.colors.length == 1) {
                fillPaint.setColor(this.colors[0]);
            } else {
                // Horizontal gradient from bounds.left to bounds.right; with null positions the
                // colors are spread evenly, CLAMP repeats the end colors past the edges, and the y
                // value only has to match at both ends.
                Shader shader = new LinearGradient(bounds.left, bounds.height() / 2.0f, bounds.right
                        , bounds.height() / 2.0f, this.colors, null, Shader.TileMode.CLAMP);

                fillPaint.setShader(shader);
            }
        }
        // Shadow first, fill second, so the fill covers the shape and only the shadow fringe
        // outside it stays visible.
        if (shape == SHAPE_RECT) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The radius is half the shorter side and the circle is centered in the area: bounds
            // 164 by 64 give radius 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter are applied to the shadow paint only; the fill paint keeps its
        // own.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow fringe and rounded corners leave partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    // 重新设置绘制区域
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each side is inset by the blur radius and shifted against the offset, so the shadow
        // drawn at +offset fits the outer bounds. Example: bounds 0,0,200,100 with blur 18 and
        // offset 4,6 give 14,12,178,76; the shadow's right edge lands at 178+4+18=200 and its left
        // at 14+4-18=0.
        bounds = new RectF(left + shadowBlur - offsetX,
                top + shadowBlur - offsetY,
                right - shadowBlur - offsetX,
                bottom - shadowBlur - offsetY);
    }

    public static void applyTo(View view, Drawable drawable) {
        // Shadow layers on shapes other than text are not rendered by hardware acceleration before
        // API 28, so the view is switched to a software layer first.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyTo(View view, int cornerRadius, int shadowColor, int shadowBlur,
                               int offsetX, int offsetY) {
        // The fill stays the builder's default transparent color, so only the shadow shows.
        ShadowDrawable drawable = new ShadowDrawable.Builder().setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor).setShadowBlur(shadowBlur)
                .setOffsetX(offsetX).setOffsetY(offsetY).build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyTo(View view, int singleColor, int cornerRadius, int shadowColor,
                               int shadowBlur, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable.Builder().setSingleColor(singleColor)
                .setCornerRadius(cornerRadius).setShadowColor(shadowColor)
                .setShadowBlur(shadowBlur).setOffsetX(offsetX).setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyTo(View view, int shape, int singleColor, int cornerRadius, int shadowColor,
                               int shadowBlur, int offsetX, int offsetY) {
        // The only overload that sets the shape; the other applyTo overloads that build a drawable
        // always get a rectangle.
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setShape(shape)
                .setSingleColor(singleColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowBlur(shadowBlur)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyTo(View view, int[] colors, int cornerRadius, int shadowColor,
                               int shadowBlur, int offsetX, int offsetY) {
        // A single-element array gives a solid fill; two or more give a horizontal gradient.
        ShadowDrawable drawable = new ShadowDrawable.Builder().setColors(colors)
                .setCornerRadius(cornerRadius).setShadowColor(shadowColor)
                .setShadowBlur(shadowBlur).setOffsetX(offsetX).setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
