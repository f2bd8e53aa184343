/*
 * Lower-cases the text and each keyword, finds every match with indexOf, and puts a colour span
 * over the same range of the original text.
 */
package com.taldania.ishare.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * Colours every occurrence of the keywords in a text (search results).
 */
public class TextHighlighter {

    /**
     * Matching ignores case; a null text gives "".
     */
    public static SpannableString highlight(int color, String text, List<String> keywords) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || keywords == null) {
            return spannable;
        }
        String lower = text.toLowerCase();
        for (String keyword : keywords) {
            // Empty keywords are skipped: an empty key matches at its own start index, so the loop
            // would never advance.
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase();
            int start = lower.indexOf(key);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: key "aa" in "aaa"
                // colours only 0..2.
                start = lower.indexOf(key, start + key.length());
            }
        }
        return spannable;
    }
}
