/*
 * Lists special-topic property groups through SpecialTopicFilterAdapter. Reset clears the
 * adapter's selection, and confirm calls OnConfirmListener. The constructor binds the views before
 * building the adapter, and neither button dismisses the dialog.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.SpecialTopicFilterAdapter;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicPropertyGroupBean;

import java.util.List;

/**
 * @description 专题筛选弹窗
 */
public class FilterAttributesDialog extends Dialog {
    @BindView(R.id.lv_attributes)
    ListView lvAttributes;

    private Context context;
    private SpecialTopicFilterAdapter adapter;
    private OnConfirmListener listener;
    private List<SpecialTopicPropertyGroupBean> attributeGroups;

    public FilterAttributesDialog(@NonNull Context context, List<SpecialTopicPropertyGroupBean> groups, OnConfirmListener listener) {
        super(context, R.style.SystemDialog);
        this.context = context;
        setContentView(R.layout.dialog_filter_attributes);
        // bind must precede setupAdapter, which sets the adapter on the bound ListView.
        ButterKnife.bind(this);
        this.attributeGroups = groups;
        this.listener = listener;
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new SpecialTopicFilterAdapter(context, attributeGroups);
        lvAttributes.setAdapter(adapter);
    }

    @OnClick({R.id.tv_reset, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                adapter.resetSelection();
                break;
            case R.id.tv_determine:
                listener.onConfirm();
                break;
        }
    }

    /**
     * Called on confirm only; the dialog passes nothing, so the listener reads the chosen
     * attributes itself.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
