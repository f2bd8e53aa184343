/*
 * Shows text cut to the view's line limit with "...", highlights keywords in it, and appends image
 * badges chosen by type: VIP for 1, featured for 2, both for 3, none otherwise. Candidates are
 * measured with StaticLayout at layoutWidth minus padding. The text is shortened one character at
 * a time until text, ellipsis and badges fit, so setLayoutWidth must be called first. Every
 * constructor builds the badges, and they are appended as spans after the highlighted text.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.TextHighlighter;

import java.util.List;

public class IconTextView extends TextView {

    private int layoutWidth = 0;
    /**
     * Used as the line limit only below API 16; setMaxLines keeps it in step.
     */
    private int collapsedMaxLines = 3;
    private SpannableString vipBadge = null;
    private SpannableString featuredBadge = null;
    private Context context;

    public IconTextView(Context context) {
        super(context);
        this.context = context;
        createBadges();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createBadges();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createBadges();
    }

    /**
     * @param type 0 => null、1 => vip、2 => 精、3 => 精 + vip
     */
    public void setTextWithBadge(String text, List<String> keywords, int type) {
        if (vipBadge == null) createBadges();
        // getMaxLines gives -1 when no line-count limit is set, and then the text is shown whole.
        int maxLines = Build.VERSION.SDK_INT >= 16 ? getMaxLines() : collapsedMaxLines;
        String textParsed = new StringBuilder(text).toString();
        if (maxLines != -1) {
            Layout layout = buildLayout(textParsed);
            if (layout.getLineCount() > maxLines) {
                // The kept prefix ends where line maxLines ends; with maxLines = 3 it stops at the
                // end of the third line, then is trimmed.
                String lessText = text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                String ellipsisText;
                // Concatenating a badge inserts its placeholder character, so the width measured
                // is that of "V" or "精", not of the icon.
                if (type == 1) {
                    ellipsisText = text.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + vipBadge;
                } else if (type == 2) {
                    ellipsisText = text.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + featuredBadge;
                } else if (type == 3) {
                    ellipsisText = text.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + featuredBadge + vipBadge;
                } else {
                    ellipsisText = text.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "...";
                }
                // Each pass drops one character from lessText and rebuilds the candidate with the
                // same badge choice, stopping when it fits or the text is empty.
                while (buildLayout(ellipsisText).getLineCount() > maxLines) {
                    int lastSpace = lessText.length() - 1;
                    if (lastSpace == -1) {
                        break;
                    }
                    lessText = lessText.substring(0, lastSpace);
                    if (type == 1) {
                        ellipsisText = lessText + "..." + vipBadge;
                    } else if (type == 2) {
                        ellipsisText = lessText + "..." + featuredBadge;
                    } else if (type == 3) {
                        ellipsisText = lessText + "..." + featuredBadge + vipBadge;
                    } else {
                        ellipsisText = lessText + "...";
                    }
                }
                // Only the text and "..." are kept here; the badges are added as spans below.
                textParsed = lessText + "...";
            }
        }
        // Keywords in the final text are colored with main_red_ec3c1a before the badges are
        // appended.
        setText(TextHighlighter.highlight(context.getResources().getColor(R.color.main_red_ec3c1a), textParsed, keywords));
        // Badges are appended whether or not the text was truncated; type 0 or any other value
        // appends none.
        if (type == 1) {
            append(vipBadge);
        } else if (type == 2) {
            append(featuredBadge);
        } else if (type == 3) {
            append(featuredBadge);
            append(vipBadge);
        }
    }

    public void setLayoutWidth(int i) {
        this.layoutWidth = i;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.collapsedMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    private void createBadges() {
        vipBadge = new SpannableString("V");
        Drawable d = getResources().getDrawable(R.drawable.icon_vip);
        // Setting the bounds to the intrinsic size gives the span a size to draw the icon at.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenteredImageSpan span = new CenteredImageSpan(d);
        vipBadge.setSpan(span, 0, vipBadge.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        featuredBadge = new SpannableString("精");
        Drawable fd = getResources().getDrawable(R.drawable.icon_featured);
        fd.setBounds(0, 0, fd.getIntrinsicWidth(), fd.getIntrinsicHeight());
        CenteredImageSpan fSpan = new CenteredImageSpan(fd);
        featuredBadge.setSpan(fSpan, 0, featuredBadge.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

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
