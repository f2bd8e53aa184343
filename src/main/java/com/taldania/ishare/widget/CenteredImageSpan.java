/*
 * Draws an image span whose drawable is vertically centred on the text's ascent-to-descent band
 * instead of sitting on the baseline; draw works out that offset and paints the drawable there.
 */
package com.taldania.ishare.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Example: with baseline y = 100, ascent -40 and descent 10, the text middle is (110 + 60)
        // / 2 = 85. A drawable whose bounds.bottom is 30 is then shifted to 85 - 15 = 70, so it
        // spans 70 to 100.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Drawable d = getDrawable();

        // 让图片与文字在垂直方向居中
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2);
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
