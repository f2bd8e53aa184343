/*
 * Lays out exactly two children: a TextView label and a value view after it. The value goes to the
 * right of the label when both fit in the width. If they do not fit and the label is one line, the
 * value moves to a row below the label. If the label wraps, the value goes after the label's
 * second line when it fits there, and below the label when it does not. onMeasure and onLayout
 * apply the same tests to the measured sizes. Any other set of children gets the full spec size
 * and is not positioned.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MaxTwoLineTextLabelLayout extends ViewGroup {
    private static final int MAX_LINES = 2;
    private static final int EXPECTED_CHILD_COUNT = 2;

    public MaxTwoLineTextLabelLayout(Context context) {
        super(context);
    }

    public MaxTwoLineTextLabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        // With a child count other than two, or a first child that is not a TextView, the view
        // takes the spec sizes whatever their mode, and onLayout later places nothing.
        if (getChildCount() != EXPECTED_CHILD_COUNT
                || !(getChildAt(0) instanceof TextView)) {
            setMeasuredDimension(selfWidth, selfHeight);
            return;
        }

        int width;
        int height;
        TextView label = (TextView) getChildAt(0);
        // The label is measured first, so its line count and Layout are ready for the wrap tests
        // below.
        measureChild(label, widthMeasureSpec, heightMeasureSpec);
        height = label.getMeasuredHeight();
        width = label.getMeasuredWidth();
        View view = getChildAt(1);
        measureChild(view, widthMeasureSpec, heightMeasureSpec);
        int valueWidth = view.getMeasuredWidth();
        // The value's params must be MarginLayoutParams for this cast to work;
        // generateLayoutParams supplies that type for children inflated from XML.
        MarginLayoutParams valueParams = (MarginLayoutParams) view.getLayoutParams();
        int valueHeight = view.getMeasuredHeight();
        // Example: selfWidth 300, label 180, value 100 and leftMargin 10 give 290, which is at
        // most 300, so both sit on one row and the width becomes 290.
        if ((width + valueWidth + valueParams.leftMargin) > selfWidth) {
            if (label.getLineCount() == 1) {
                height += valueParams.topMargin + valueHeight;
            } else {
                // A wrapped label takes the full width; the value goes onto the label's second
                // line in onLayout when it fits there, otherwise onto a new row below the label.
                width = Math.max(width, selfWidth);
                // This is the complement of onLayout's test `secondLineWidth + valueWidth <
                // width`, so extra height is added exactly when the value will drop below the
                // label.
                if (measureLineWidth(label, 1) + valueParams.leftMargin + valueWidth >= selfWidth) {
                    height += valueParams.topMargin + valueHeight;
                }
            }
        } else {
            width = width + valueWidth + valueParams.leftMargin;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Returns the width of a single line of the text in pixels, rounded to the nearest integer, or
     * 0 when the text has no Layout yet or the index is outside the lines. Example: 87.6 + 0.5
     * truncates to 88. Index 1 is the second line.
     */
    private int measureLineWidth(TextView textView, int targetLine) {
        Layout layout = textView.getLayout();
        int maxLine = textView.getLineCount();
        if (layout == null || targetLine < 0 || targetLine >= maxLine) {
            return 0;
        } else {
            return (int) (layout.getLineWidth(targetLine) + 0.5);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != EXPECTED_CHILD_COUNT
                || !(getChildAt(0) instanceof TextView)) {
            return;
        }

        // Uses the bounds given to this view rather than the spec width, so the fit tests run
        // against the space actually assigned.
        int width = r - l;

        TextView label = (TextView) getChildAt(0);
        int labelWidth = label.getMeasuredWidth();
        int labelHeight = label.getMeasuredHeight();

        View view = getChildAt(1);
        int valueWidth = view.getMeasuredWidth();
        MarginLayoutParams valueParams = (MarginLayoutParams) view.getLayoutParams();
        int valueHeight = view.getMeasuredHeight();

        if (labelWidth + valueWidth + valueParams.leftMargin > width) {
            // Check lineCount.
            if (label.getLineCount() == 1) {
                // A single-line label that does not fit beside the value keeps its own width, and
                // the value starts a new row below it, offset by its topMargin.
                label.layout(0, 0, labelWidth, labelHeight);
                view.layout(
                        0,
                        labelHeight + valueParams.topMargin,
                        valueWidth,
                        labelHeight + valueParams.topMargin + valueHeight
                );
            } else {
                label.layout(0, 0, labelWidth, labelHeight);
                // Measure second line.
                int secondLineWidth = measureLineWidth(label, 1) + valueParams.leftMargin;
                // If the value does not fit after the second line, it goes on a new row below
                // the label.
                if (secondLineWidth + valueWidth < width) {
                    // Center the value vertically on the label's second line.
                    int valueTop = (label.getMeasuredHeight() * 3 / 2 - valueHeight) / 2;
                    // With two lines of equal height, three quarters of the label height is the
                    // middle of the second line. Example: label 80 gives a centre of 60, so a
                    // value of height 30 gets a top of 45.
                    view.layout(
                            secondLineWidth,
                            valueTop,
                            secondLineWidth + valueWidth,
                            valueTop + valueHeight
                    );
                } else {
                    view.layout(
                            0,
                            labelHeight + valueParams.topMargin,
                            valueWidth,
                            labelHeight + valueParams.topMargin + valueHeight
                    );
                }
            }
        } else {
            label.layout(0, 0, labelWidth, labelHeight);
            // Centres the value vertically on the label. A value taller than the label gets a
            // negative top and spills above this view.
            int valueTop = (labelHeight - valueHeight) / 2;
            view.layout(
                    labelWidth + valueParams.leftMargin,
                    valueTop,
                    labelWidth + valueParams.leftMargin + valueWidth,
                    valueTop + valueHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams is what lets the layout code read leftMargin and topMargin
        // from the value child.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
