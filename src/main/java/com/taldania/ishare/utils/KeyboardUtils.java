/*
 * Gives an edit field input focus and then asks the input method service to show the soft keyboard
 * for it.
 */
package com.taldania.ishare.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Focuses the field and shows the soft keyboard for it.
     */
    public static void showKeyboard(EditText editText) {
        // Focusability is forced on first, because requestFocus does nothing for a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
