/*
 * A ProgressBar that draws its progress as a whole-number percentage, centred over the bar.
 * setProgress recomputes the text before the bar updates, and onDraw paints it with the Paint that
 * every constructor creates.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.taldania.ishare.R;

public class MyProgress extends ProgressBar{
    String text;
    //paint 画笔
    Paint paint;
    public MyProgress(Context context) {
        super(context);
        System.out.println("1");
        initPaint();
    }
    public MyProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        System.out.println("2");
        initPaint();
    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context,attrs);
        System.out.println("3");
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setTextSize(50);/*设置字号*/
        // Text size is a fixed 50 pixels, so it does not scale with screen density or the user's
        // font size.
        paint.setColor(getResources().getColor(R.color.gray_general_title));
    }

    //重置字样
    private void updateText() {
        setText(getProgress());
    }

    //设置字样
    private void setText(int progress) {
        //改变text字样
        text = String.valueOf(progress * 100 / getMax()) + "%"; /*这里只显示具体百分数*/

    }
    @Override
    synchronized protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        /*居中*/
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(text, x, y, paint);
    }
    @Override
    synchronized public void setProgress(int progress) {
        // The text is updated before super.setProgress, so a redraw that super schedules draws the
        // new percentage.
        setText(progress);
        super.setProgress(progress);
    }
}
