package com.taldania.ishare.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.config.ApiConfig;
import com.utils.image.ImageHelper;

import java.util.List;

/**
 * Every row loads the same fixed sample image (served by the back end), whatever item string it is given; the placeholder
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
        ImageHelper.loadImagePlaceholder(context, ApiConfig.hostUrl + "files/page-preview.png",
                helper.getView(R.id.pdf_preview), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
    }
}
