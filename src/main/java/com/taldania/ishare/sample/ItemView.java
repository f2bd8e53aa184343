/*
 * LinearLayout row that inflates item_category into itself and shows one string in its
 * category_tv_chapter TextView through setData.
 */
package com.taldania.ishare.sample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;

public class ItemView extends LinearLayout {

    private TextView chapterView;

    public ItemView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views as children, so findViewById
        // searches within this view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category,this);
        chapterView = (TextView) itemView.findViewById(R.id.category_tv_chapter);
    }
    public void setData(String value) {
        chapterView.setText(value);
    }
}
