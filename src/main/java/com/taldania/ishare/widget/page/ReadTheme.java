package com.taldania.ishare.widget.page;

/**
 * Day or night page colours. In NIGHT the page is drawn dark whatever background (ReadFont) is
 * chosen; in DAY the chosen background's colours apply.
 */
public enum ReadTheme {
    DAY,
    NIGHT
}
