package com.taldania.ishare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taldania.ishare.R;

/**
 * Footer under a refresh list while more rows load: a small spinner and "正在加载…".
 */
public class CustomerFooterView extends LinearLayout {

    public CustomerFooterView(Context context) {
        this(context, null);
    }

    public CustomerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_customer_footer, this, true);
    }
}
