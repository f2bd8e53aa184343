package com.taldania.ishare.widget.page;

import com.taldania.ishare.R;

/**
 * The four page backgrounds, in the order of the reader's colour buttons (view_bg_color1 to 4),
 * each with the text colour that goes on it.
 */
public enum ReadFont {
    WHITE(R.color.page_bg_white, R.color.page_text_white),
    YELLOW(R.color.page_bg_yellow, R.color.page_text_yellow),
    GREEN(R.color.page_bg_green, R.color.page_text_green),
    BLUE(R.color.page_bg_blue, R.color.page_text_blue);

    final int bgColor;
    final int textColor;

    ReadFont(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }
}
