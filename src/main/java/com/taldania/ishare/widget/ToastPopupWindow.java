/*
 * Fixed-size popup of 140 by 140 dp that shows the custom toast layout on a transparent
 * background; it is built in the constructor and shown wherever the caller places it.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.DensityUtils;

public class ToastPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

    public ToastPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setWidth(DensityUtils.dp2px(context, 140.0F));
        setHeight(DensityUtils.dp2px(context, 140.0F));
        // The popup is neither focusable nor outside-touchable, so it takes no key focus and
        // touches outside it pass to the window underneath while it shows.
        setFocusable(false);
        setOutsideTouchable(false);
    }

}
