/*
 * Lays out a list of labels as rows of three equal-width TextViews inside the parent LinearLayout
 * given at construction, and reports taps through OnClickView with the label and its grid
 * position. addView consumes the LinkedList passed in by removing each label as it is placed, so
 * the caller's list is empty afterwards and another call adds nothing until it is refilled.
 * removeAllView clears a container before a rebuild.
 */
package com.taldania.ishare.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 Fragment_Professional_Boutique_type_Linearlatout 固定3列
 */
public class Fragment_Professional_Boutique_type_Linearlatout {
    private Context mContext;
    private int w;
    private LinkedList<String> mList;
    private int defaultnum = 3;
    private LinearLayout mLl_parent;

    public Fragment_Professional_Boutique_type_Linearlatout(Context context, LinkedList<String> list, LinearLayout linearLayout) {
        this.mContext = context;
        this.mList = list;
        this.mLl_parent = linearLayout;
        // The cast requires an Activity context and throws ClassCastException otherwise.
        w = DensityUtils.getScreenWidth((Activity) context);
    }

    /**
     * 按3列把mList逐行添加到mLl_parent中，添加过的项会从mList中移除
     */
    public void addView() {
        if (mList != null && mList.size() > 0) {
            // Rows are size/3 rounded up: 4 labels give a = 1 and b = 1, bumped to 2 rows holding
            // 3 and 1 cells.
            int a = mList.size() % defaultnum;
            int b = mList.size() / defaultnum;
            if (a > 0) {
                b = b + 1;
            }
            for (int i = 0; i < b; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                final LinearLayout layout_child = new LinearLayout(mContext);
                layout_child.setLayoutParams(params);
                layout_child.setOrientation(LinearLayout.HORIZONTAL);
                List<Integer> indexs = new ArrayList<Integer>();
                for (int n = 0; n < defaultnum; n++) {

                    if (mList.size() > 0) {
                        final String text = mList.get(0).toString();
                        // index counts cells row by row across the grid, so row 2, column 1 is 7.
                        final int index = i * 3 + n;
                        TextView child_view = addChildView(text,index);
                        // Each cell is a third of the screen width and as tall as its text.
                        child_view.setLayoutParams(new LinearLayout.LayoutParams(w / defaultnum, LinearLayout.LayoutParams.WRAP_CONTENT));
                        layout_child.addView(child_view);
                        indexs.add(n);
                        // Only the consumed first entry is removed, so duplicate labels keep
                        // their own positions.
                        Iterator<String> stringIterator = mList.iterator();
                        stringIterator.next();
                        stringIterator.remove();
                    } else {
                        break;
                    }

                }

                Log.e("TAG","添加");
                mLl_parent.addView(layout_child);
            }
        }
    }

    /**
     * @param text
     * @param index
     */
    private TextView addChildView(final String text, final int index) {
        // Inflating with a null root drops the layout params of the XML root, which is why addView
        // sets width and height itself.
        TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_professional_boutique_type_textview, null);
        itemView.setText(text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickView != null) {
                    // Taps are ignored until a listener is set with setmOnClickView.
                    mOnClickView.setOnItemClick(text, index);
                }
            }
        });
        return itemView;
    }

    public void removeAllView(LinearLayout mll_edu_type_main) {
        if (mll_edu_type_main != null) {
            mll_edu_type_main.removeAllViews();
        }
    }

    public interface OnClickView {
        void setOnItemClick(String text, int anInt);
    }

    private OnClickView mOnClickView;

    public OnClickView getmOnClickView() {
        return mOnClickView;
    }

    public void setmOnClickView(OnClickView mOnClickView) {
        this.mOnClickView = mOnClickView;
    }

}
