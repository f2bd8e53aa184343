/*
 * Draws a TextView's text together with its left or right compound drawable centred horizontally
 * as one block. It measures their combined width and shifts the canvas before the normal TextView
 * drawing. Top and bottom drawables take no part in the calculation.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            // Content width is text width plus drawable padding plus drawable width. For example,
            // a view 300 wide with text 100, padding 10 and an icon 30 gives 140, so the canvas
            // shifts (300 - 140) / 2 = 80 px right. When both drawables exist, only the left one's
            // width is counted.
            if (drawableLeft != null || drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                float drawablePadding = getCompoundDrawablePadding();
                float drawableWidth;
                if (drawableLeft != null) {
                    drawableWidth = drawableLeft.getIntrinsicWidth();
                }else {
                    drawableWidth = drawableRight.getIntrinsicWidth();
                    // For a right-only drawable, the right padding becomes the leftover width (160
                    // in the example above). This pulls the drawable in beside the text before the
                    // shift.
                    setPadding(0, 0, (int) (getWidth() - (textWidth + drawablePadding+drawableWidth)), 0);
                }
                // 将文字与图标整体平移到水平居中
                canvas.translate((getWidth() - (textWidth + drawablePadding + drawableWidth)) / 2, 0);
            }
        }

        // Drawn after the translate, so text and drawables move together.
        super.onDraw(canvas);
    }
}
