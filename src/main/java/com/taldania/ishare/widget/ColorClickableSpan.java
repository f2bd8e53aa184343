package com.taldania.ishare.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text in a given colour, without underline; a tap goes to the listener.
 */
public class ColorClickableSpan extends ClickableSpan {

    private final View.OnClickListener listener;
    private final int color;

    /**
     * colorRes is a colour resource id.
     */
    public ColorClickableSpan(Context context, View.OnClickListener listener, int colorRes) {
        this.listener = listener;
        this.color = context.getResources().getColor(colorRes);
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
