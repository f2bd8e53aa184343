/*
 * Binds each collected document to a row showing its title without extension, the date it was
 * collected followed by a label, and an icon chosen by file format.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;

import org.jetbrains.annotations.NotNull;

public class MyCollectionAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    public MyCollectionAdapter() {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DocumentBean item) {
        // The date comes from the collect time, not from a download or creation time.
        helper.setText(R.id.tv_title, FileUtils.stripExtension(item.getTitle()))
                .setText(R.id.tv_doument_price_size, DateUtils.formatDate(item.getCollectTime()) + "收藏")
                .setImageResource(R.id.iv_icon, FileUtils.getFileIcon(item.getFormat()));
    }
}
