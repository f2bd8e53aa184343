/*
 * Builds a platform AlertDialog whose rows are the given strings and reports the tapped row's
 * string through a one-method callback.
 */
package com.taldania.ishare.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A titled single-choice list dialog.
 */
public class ListDialogUtil {

    public interface OnChoiceSelectedListener {
        void onSelected(String item);
    }

    /**
     * Shows the items; tapping one closes the dialog and hands that item to the listener.
     */
    public static void showListDialog(Context context, String title, final List<String> items,
                                      final OnChoiceSelectedListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in the array built from items, so
                        // items.get(which) gives that row's string while the list is unchanged.
                        dialog.dismiss();
                        // A null listener is allowed; the tap then only closes the dialog.
                        if (listener != null) {
                            listener.onSelected(items.get(which));
                        }
                    }
                })
                .show();
    }
}
