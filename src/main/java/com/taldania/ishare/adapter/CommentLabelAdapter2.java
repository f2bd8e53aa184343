/*
 * Lists comment labels as rows of item_details_comment_lable, each showing only its name; the
 * check flag toggled here is not read when a row is bound.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CommentLable;

import org.jetbrains.annotations.NotNull;

/**
 * 评论标签
 */
public class CommentLabelAdapter2 extends BaseQuickAdapter<CommentLable, BaseViewHolder> {

    public CommentLabelAdapter2() {
        super(R.layout.item_details_comment_lable);
    }

    /**
     * The position must index the current data list, or get throws before any redraw;
     * notifyDataSetChanged then rebinds every row.
     */
    public void toggleChecked(int position) {
        // 切换该位置标签的选中状态
        getData().get(position).setCheck(!getData().get(position).isCheck());
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentLable item) {
        helper.setText(R.id.tv_comment_lable, item.getName());
    }
}
