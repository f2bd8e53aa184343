/*
 * Shows a bottom-sheet dialog inflated from dialog_document_down, stretched to full screen width,
 * anchored to the bottom and animated with dialog_enter_exit_style. The back key and taps outside
 * both cancel it, and the view with id dialog_document_down dismisses it. An optional
 * OnTouchOutside callback is told when a touch outside the window closed the dialog, so the caller
 * can tell that case apart from other dismissals.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;

public class Dialog_Document_Down extends Dialog implements View.OnClickListener {
    private Activity mAct;

    private OnTouchOutside mOnTouchOutside;

    public void setmOnTouchOutside(OnTouchOutside mOnTouchOutside) {
        this.mOnTouchOutside = mOnTouchOutside;
    }

    public Dialog_Document_Down(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        // The context must be an Activity. Any other Context throws ClassCastException here.
        mAct = (Activity) context;
        initDialog();
    }

    private void initDialog() {
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题，
        View mView = LayoutInflater.from(mAct).inflate(R.layout.dialog_document_down, null);//这里自定义对话框样式
        setContentView(mView);
        setCancelable(true);//用户可以点击后退键关闭Dialog
        setCanceledOnTouchOutside(true);//用户可以触摸外部关闭Dialog

        Window dialogWindow = getWindow();
        // Applied after setContentView, so the window spans the screen width and is only as tall
        // as its content.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        //设置dialog显示、消失的效果
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_enter_exit_style);
        initView();
    }

    private void initView() {
        findViewById(R.id.dialog_document_down).setOnClickListener(this);
        TextView dialog_document_ll_title = (TextView) findViewById(R.id.dialog_document_ll_title);
        TextView dialog_document_ll_down_info = (TextView) findViewById(R.id.dialog_document_ll_down_info);
        TextView dialog_document_ll_tv_ok_info = (TextView) findViewById(R.id.dialog_document_ll_tv_ok_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_document_down:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // Dialog.onTouchEvent returns true when it cancels the dialog for a touch outside the
        // window, which can happen because setCanceledOnTouchOutside(true) is set. The bounds
        // check here passes only those touches on to the callback, which is optional and may be
        // null.
        if (handled && isOutOfBounds(getContext(), event) && mOnTouchOutside != null)
            mOnTouchOutside.onTouchOutsideCancel();
        return handled;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Coordinates are relative to the decor view, so touches left of or above it are negative.
        // The scaled slop widens the border: with a slop of 16, a touch at x = -10 still counts as
        // inside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public interface OnTouchOutside {
        void onTouchOutsideCancel();
    }
}
