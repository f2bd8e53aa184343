package com.taldania.ishare.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.utils.image.ImageHelper;

import java.util.List;

/**
 * Every row loads the same fixed remote image, whatever item string it is given; the placeholder
 * drawable shows while loading and on failure.
 */
public class PdfPreviewAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public PdfPreviewAdapter(Context context, List<String> data) {
        super(R.layout.item_pdf_preview, data);
        this.context = context;
    }

    @Override
    protected void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, String item) {
        ImageHelper.loadImagePlaceholder(context, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1607403549690&di=469d07688d402e15689739c4e4915b52&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F52%2F62%2F31300542679117141195629117826.jpg",
                helper.getView(R.id.pdf_preview), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
    }
}
