/*
 * Shows comment labels as toggleable chips, where each label's check flag picks its text color and
 * background.
 */
package com.taldania.ishare.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CommentLable;

public class CommentLabelAdapter extends BaseQuickAdapter<CommentLable, BaseViewHolder> {
    public CommentLabelAdapter() {
        super(R.layout.item_comment_lable);
    }

    /**
     * Flips the flag of the label at index i in the adapter's data, then redraws every row. An
     * index outside the data throws.
     */
    public void toggleCheck(int i) {
        getData().get(i).setCheck(!getData().get(i).isCheck());
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentLable item) {
        helper.setText(R.id.tv_comment_lable, item.getName());
        helper.setTextColorRes(R.id.tv_comment_lable, item.isCheck() ? R.color.yellow_general_lable : R.color.color_666);
        helper.setBackgroundResource(R.id.tv_comment_lable, item.isCheck() ? R.drawable.bg_comment_lable_checked : R.drawable.bg_comment_lable_unhcek);
    }
}
