/*
 * Bottom action sheet of folder operations: pin, desktop, move, rename and cancel. All buttons
 * except cancel report to one caller-supplied listener, which tells them apart by view id.
 * onCreate lays out the sheet and wires the buttons. bindFile then relabels the pin and desktop
 * buttons and shows or hides their row for the given file. Because bindFile uses views created in
 * onCreate, it must be called after the dialog has been shown.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;

public class FolderMoreDialog extends Dialog {

    private View.OnClickListener listener;
    private TextView topButton;
    private TextView desktopButton;
    private LinearLayout desktopLayout;

    public FolderMoreDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
    }

    public void bindFile(CloudFileBean fileBean){
        // Only files of type 2 show the row holding the pin and desktop actions; every other type
        // hides it.
        if (fileBean.getType() == 2) {
            desktopLayout.setVisibility(View.VISIBLE);
        } else {
            desktopLayout.setVisibility(View.GONE);
        }
        // Status 1 means the file is already pinned, so the button offers to unpin; any other
        // value offers to pin. The desktop label below follows the same rule of 1 versus any other
        // value.
        if (fileBean.getStickStatus() == 1) {
            topButton.setText("取消置顶");
        } else {
            topButton.setText("置顶");
        }
        if (fileBean.getDesktopStatus() == 1) {
            desktopButton.setText("移除桌面");
        } else {
            desktopButton.setText("加入到桌面");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_folder_more_operating);
        // The sheet is pinned to the bottom and stretched to full width, and the 30 px decor
        // padding leaves a gap at the sides and the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(30, 0, 30, 30);
        desktopLayout = (LinearLayout) findViewById(R.id.ll_top_desktop);
        topButton = (TextView) findViewById(R.id.tv_set_top);
        topButton.setOnClickListener(listener);
        desktopButton = (TextView) findViewById(R.id.tv_add_desktop);
        desktopButton.setOnClickListener(listener);

        findViewById(R.id.tv_folder_move).setOnClickListener(listener);
        findViewById(R.id.tv_add_desktop).setOnClickListener(listener);
        findViewById(R.id.tv_rename).setOnClickListener(listener);
        // Cancel is handled here and never reaches the shared listener.
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
