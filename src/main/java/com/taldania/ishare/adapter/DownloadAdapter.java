/*
 * Lists downloaded documents with their title, download date and file-type icon. Every row
 * switches between a normal mode, with a rate button and a swipe menu, and an edit mode, with a
 * check mark. setEditMode flips one shared flag and rebinds all rows; removeChecked then drops
 * each item whose check flag is set. The rate button's background, colour and text follow the
 * item's isAppraise value, where 0 means not yet rated.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

public class DownloadAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    /**
     * Read by convert on every bind, so changing it affects all rows at once.
     */
    private boolean editMode = false;

    public DownloadAdapter() {
        super(R.layout.item_my_download);
    }

    //删除选中的条目
    public void removeChecked() {
        // Removal goes through the iterator on the adapter's own data list, which avoids the
        // ConcurrentModificationException that removing inside a for-each loop would raise.
        Iterator<DocumentBean> iterator = this.getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isCheck()) {
                iterator.remove();
            }
        }
        // A full refresh is used because several non-adjacent positions may have been removed in
        // one pass.
        this.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DocumentBean item) {
        helper.setText(R.id.tv_title, FileUtils.stripExtension(item.getTitle()))
                .setText(R.id.tv_doument_price_size, DateUtils.formatDate(item.getDownloadTime()) + "下载")
                .setImageResource(R.id.iv_icon, FileUtils.getFileIcon(item.getFormat()))
                .setGone(R.id.image_check, !editMode)
                .setGone(R.id.to_comment_button, editMode)
                .setImageResource(R.id.image_check, item.isCheck() ? R.drawable.pay_selected : R.drawable.pay_unselected)
                .setBackgroundResource(R.id.to_comment_button, item.getIsAppraise() == 0 ? R.drawable.bg_order_pay : R.drawable.bg_commented)
                .setTextColorRes(R.id.to_comment_button, item.getIsAppraise() == 0 ? R.color.yellow_general_lable : R.color.color_999)
                .setText(R.id.to_comment_button, item.getIsAppraise() == 0 ? "评价" : "已评价");
        // Recycled rows keep the swipe setting from their last bind, so both branches set it
        // explicitly.
        if (editMode) {
            ((SwipeMenuLayout)helper.getView(R.id.swipe_layout)).setSwipeEnable(false);
        } else {
            ((SwipeMenuLayout)helper.getView(R.id.swipe_layout)).setSwipeEnable(true);
        }
    }
}
