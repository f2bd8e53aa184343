/*
 * Shows text either collapsed to the view's line limit, with a trailing "..." and a clickable
 * expand label, or in full with a clickable collapse label. setCloseText measures candidates with
 * StaticLayout at layoutWidth minus padding, so setLayoutWidth must be called with the real width
 * first. The expand label lifts the line limit and calls setExpandText. The collapse label
 * restores collapsedMaxLines and calls setCloseText, and both reuse the stored text.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.LinkTouchListener;

public class ExpandTextView extends TextView {
    /**
     * 原始文本
     */
    private String text;
    /**
     * 实现点击效果
     */
    private LinkTouchListener linkTouchListener;
    /**
     * 布局宽度
     */
    private int layoutWidth = 0;
    /**
     * 布局最大行数
     */
    private int collapsedMaxLines = 2;
    /**
     * 展开按钮
     */
    private SpannableString expandLabel = null;
    /**
     * 关闭按钮
     */
    private SpannableString collapseLabel = null;

    /**
     * 展开按钮前空格补位
     */
    private String expandLabelText = "  全部▼";
    /**
     * 关闭按钮前空格补位
     */
    private String collapseLabelText = "  收起▲";


    public ExpandTextView(Context context) {
        super(context);
        createExpandLabel();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createExpandLabel();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createExpandLabel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still handles the event. When a LinkTouchListener is set, its pressed-span state
        // decides whether the touch counts as consumed.
        boolean consumedByParent = super.onTouchEvent(event);
        if (linkTouchListener != null) {
            return linkTouchListener.isPressedSpan();
        }
        return consumedByParent;
    }

    public void setCloseText(CharSequence newText) {
        if (expandLabel == null) createExpandLabel();
        this.text = newText.toString();
        // getMaxLines returns -1 when the limit is not set as a line count, and then all text is
        // shown; below API 16 the stored collapsedMaxLines is used.
        int l = Build.VERSION.SDK_INT >= 16 ? getMaxLines() : collapsedMaxLines;

        String targetText;
        boolean withExpandSuffix = false;
        String substring;
        if (l != -1) {
            String s = new StringBuilder(text).toString();
            Layout layout = buildLayout(s);
            if (layout.getLineCount() > l) {
                // getLineEnd(l - 1) is the offset just past the last allowed line; with l = 2 the
                // text is cut where the second line ends, then trimmed.
                String s2 = text.substring(0, layout.getLineEnd(l - 1)).trim();
                Layout ellipsisLayout = buildLayout(text.substring(0, layout.getLineEnd(l - 1)).trim() + "..." + expandLabel);
                // Each pass drops the last character and re-measures text, "..." and label
                // together until they fit in l lines, stopping if the text runs out. Concatenation
                // uses the label's plain characters, which is enough for measuring width.
                while (ellipsisLayout.getLineCount() > l) {
                    int lastSpace = s2.length() - 1;
                    if (lastSpace == -1) {
                        break;
                    }
                    s2 = s2.substring(0, lastSpace);
                    ellipsisLayout = buildLayout(s2 + "..." + expandLabel);
                }
                substring = s2 + "...";
                withExpandSuffix = true;

            } else {
                substring = s;
            }
        } else {
            substring = new StringBuilder(text).toString();
        }
        // The label is appended rather than concatenated so its clickable span is kept.
        setText(substring);
        if (withExpandSuffix) {
            append(expandLabel);
        }
    }

    public void setExpandText(String text) {
        if (collapseLabel == null) createCollapseLabel();
        // If adding the collapse label would add a line, the label starts on a new line instead of
        // wrapping part way through.
        if (buildLayout(text + collapseLabelText).getLineCount() > buildLayout(text).getLineCount()) {
            setText(this.text + "\n");
        } else {
            setText(this.text);
        }
        append(collapseLabel);
    }

    public void setLinkTouchMovementMethod(LinkTouchListener listener) {
        this.linkTouchListener = listener;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Recording the limit here lets the collapse label restore it later.
        this.collapsedMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    private void createCollapseLabel() {
        collapseLabel = new SpannableString(collapseLabelText);
        ColorClickableSpan span = new ColorClickableSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling super bypasses the override, so collapsedMaxLines keeps its value;
                // likewise the expand label's Integer.MAX_VALUE never overwrites it.
                ExpandTextView.super.setMaxLines(collapsedMaxLines);
                setCloseText(ExpandTextView.this.text);
            }
        }, R.color.blue_general_lable);
        collapseLabel.setSpan(span, 0, collapseLabelText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void setLayoutWidth(int i) {
        this.layoutWidth = i;
    }

    private void createExpandLabel() {
        expandLabel = new SpannableString(expandLabelText);
        ColorClickableSpan span = new ColorClickableSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                setExpandText(ExpandTextView.this.text);
            }
        }, R.color.blue_general_lable);

        expandLabel.setSpan(span, 0, expandLabelText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    /**
     * layoutWidth starts at 0, so measurements mean something only after setLayoutWidth. Below API
     * 16 the spacing getters are unavailable, so fixed spacing of 1.0 and 0 is used.
     */
    private Layout buildLayout(String textSource) {
        if (Build.VERSION.SDK_INT >= 16) {
            return new StaticLayout(textSource,
                    getPaint(),
                    layoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),
                    getLineSpacingExtra(),
                    false);
        } else {
            return new StaticLayout(textSource,
                    getPaint(),
                    layoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        }
    }
}
