/*
 * Trims the watched text back to maxNum characters after each change and reports how many remain;
 * it acts only once added to the edit text as a text watcher.
 */
package com.utils.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps an edit text at most maxNum characters: longer input is cut back, with a toast, and every
 * change reports how many characters are left.
 */
public class InputLengthLimiter implements TextWatcher {

    public interface OnRemainingChangedListener {
        void onRemainingChanged(int remaining);
    }

    private final int maxNum;
    private final EditText editText;
    private final Context context;
    private final OnRemainingChangedListener listener;

    public InputLengthLimiter(int maxNum, EditText editText, Context context, OnRemainingChangedListener listener) {
        this.maxNum = maxNum;
        this.editText = editText;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example with maxNum 10 and a paste that makes 13 characters: characters 10 to 12 are
        // deleted and the cursor goes to the end. Deleting re-enters afterTextChanged, and that
        // pass finds 10 characters, so the listener hears 0 twice.
        if (s.length() > maxNum) {
            s.delete(maxNum, s.length());
            editText.setSelection(s.length());
            Toast.makeText(context, "最多输入" + maxNum + "个字", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            // After the trim the length is at most maxNum, so remaining is never negative.
            listener.onRemainingChanged(maxNum - s.length());
        }
    }
}
