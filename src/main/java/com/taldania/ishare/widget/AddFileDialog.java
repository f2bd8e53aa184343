package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;

/**
 * Bottom sheet of the ways to add to the cloud files: new folder (ll_new_folder), local file
 * (ll_local) and WeChat file (ll_wechat). A tap on one goes to the caller's listener, which tells
 * them apart by id and dismisses the sheet itself; cancel only dismisses.
 */
public class AddFileDialog extends Dialog {

    public AddFileDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_file_menu);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // These padding values are raw pixels, not dp, as in the other bottom sheets.
        getWindow().getDecorView().setPadding(30, 0, 30, 30);
        findViewById(R.id.ll_new_folder).setOnClickListener(listener);
        findViewById(R.id.ll_local).setOnClickListener(listener);
        findViewById(R.id.ll_wechat).setOnClickListener(listener);
        findViewById(R.id.add_file_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
