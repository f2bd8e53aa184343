package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldania.ishare.R;

import java.util.Arrays;
import java.util.List;

/**
 * Words as rounded tags (search history, hot words), laid out left to right and wrapped onto a new
 * line when the next tag does not fit. A tap on a tag hands its text to the listener.
 */
public class YhFlowLayout extends ViewGroup {

    private int spacing;
    private OnTagClickListener tagClickListener;

    public YhFlowLayout(Context context) {
        this(context, null);
    }

    public YhFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelSize(R.dimen.widget_tag_spacing);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setData(String[] words) {
        setData(Arrays.asList(words));
    }

    /**
     * Replaces all tags with one tag per word; a null list leaves the layout empty.
     */
    public void setData(List<String> words) {
        removeAllViews();
        if (words == null) {
            return;
        }
        int paddingH = getResources().getDimensionPixelSize(R.dimen.widget_tag_padding_h);
        int paddingV = getResources().getDimensionPixelSize(R.dimen.widget_tag_padding_v);
        for (final String word : words) {
            TextView tag = new TextView(getContext());
            tag.setText(word);
            tag.setSingleLine(true);
            tag.setTextColor(getResources().getColor(R.color.widget_text_mid));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_tag_text_size));
            tag.setPadding(paddingH, paddingV, paddingH, paddingV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(getResources().getColor(R.color.widget_tag_background));
            background.setCornerRadius(100);
            tag.setBackground(background);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.TagClick(word);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A tag that does not fit after the ones already on the line starts the next line.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Callers implement one of the two methods: the older screens TagClick, the newer ones
     * onTagClick. The layout calls TagClick, which by default passes on to onTagClick.
     */
    public interface OnTagClickListener {

        default void onTagClick(String word) {
        }

        default void TagClick(String word) {
            onTagClick(word);
        }
    }
}
