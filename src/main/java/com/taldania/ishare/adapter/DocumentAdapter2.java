/*
 * Binds DocumentBean items into either a search-result row (item_search) or an operational
 * document card (item_operational_document). Other layout ids bind nothing. highlightKeywords is
 * state shared between the two entry points: updateDocuments replaces it, then replaces or appends
 * the data, and convert reads it to colour matching words in titles and body text. In search rows
 * the file format decides whether a text snippet, a thumbnail or a page count is shown. Cards size
 * their image to half the screen width at a fixed aspect ratio.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.TextHighlighter;
import com.taldania.ishare.widget.IconTextView;
import com.taldania.ishare.utils.DensityUtils;
import com.utils.image.ImageHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared in convert to pick which layout's views to bind.
     */
    private int layoutId;
    /**
     * Keywords to highlight. They are copied into this list, so the caller can reuse its own list.
     */
    private List<String> highlightKeywords = new ArrayList<>();

    public DocumentAdapter2(Context context, int layoutResId, @androidx.annotation.Nullable List<DocumentBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutId = layoutResId;
    }

    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, DocumentBean item) {
        //搜索文档
        if (layoutId == R.layout.item_search) {
            // The name view width is the screen width less 50dp. It is set on the IconTextView
            // before the text, so the title and badge are laid out to that width.
            int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 50.0F);
            ((IconTextView) helper.getView(R.id.tv_name)).setLayoutWidth(width);
            // The excellent flag only changes the last argument: 0 passes 2, and any other value
            // passes 0.
            if (item.getIsExcellent() == 0) {
                ((IconTextView) helper.getView(R.id.tv_name)).setTextWithBadge(FileUtils.stripExtension(item.getTitle()), highlightKeywords, 2);
            } else {

                ((IconTextView) helper.getView(R.id.tv_name)).setTextWithBadge(FileUtils.stripExtension(item.getTitle()), highlightKeywords, 0);
            }

            // The format string picks the type icon.
            helper.setImageResource(R.id.iv_icon, FileUtils.getFileIcon(item.getFormat()));

            // Text formats show a highlighted body snippet and hide the thumbnail. Other formats
            // hide the snippet, thumbnail and page count.
            if ("doc".equals(item.getFormat()) || "docx".equals(item.getFormat()) || "pdf".equals(item.getFormat()) || "txt".equals(item.getFormat())) {
                //缩略图片

                helper.getView(R.id.image_recommended).setVisibility(View.GONE);
                helper.getView(R.id.tv_total_page).setVisibility(View.GONE);
                //文档显示文字
                if (StringUtils.isEmpty(item.getBody())) {
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    //给字符串设置部分变色
                    helper.setText(R.id.tv_content, TextHighlighter.highlight(context.getResources().getColor(R.color.main_red_ec3c1a), item.getBody(), highlightKeywords));
                }
                // The info line joins the read count and page count, for example 35 reads and 12
                // pages give "35次浏览  共12页".
                helper.setText(R.id.tv_document_info, item.getReadNum() + "次浏览" + "  " + "共" + item.getTotalPage() + "页");
            } else if ("xls".equals(item.getFormat()) || "xlsx".equals(item.getFormat()) || "ppt".equals(item.getFormat()) || "pptx".equals(item.getFormat())) {
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.setText(R.id.tv_document_info, item.getReadNum() + "次浏览");
                // A thumbnail is shown only when a small picture is set; otherwise both the
                // thumbnail and the page count are hidden.
                if (!StringUtils.isEmpty(item.getFileSmallPic())) {
                    helper.getView(R.id.image_recommended).setVisibility(View.VISIBLE);
                    if ("ppt".equals(item.getFormat()) || "pptx".equals(item.getFormat())) {
                        helper.getView(R.id.tv_total_page).setVisibility(View.VISIBLE);
                        // Prefixing with "" turns the int page count into text, so setText does
                        // not read it as a resource id.
                        helper.setText(R.id.tv_total_page, "" + item.getTotalPage());
                        // A value containing "http" is used as a full URL. Otherwise it is a
                        // relative path appended to the fixed image host, so "a/b.png" becomes
                        // that host plus "a/b.png". The default drawable shows while loading and
                        // on error.
                        if (item.getFileSmallPic().contains("http")) {
                            ImageHelper.loadImagePlaceholder(context, item.getFileSmallPic(),
                                    helper.getView(R.id.image_recommended), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
                        } else {
                            ImageHelper.loadImagePlaceholder(context, "http://pic.docshare.example/" + item.getFileSmallPic(),
                                    helper.getView(R.id.image_recommended), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
                        }
                    } else {
                        // Spreadsheets show a fixed local picture instead of the remote thumbnail,
                        // and no page count.
                        helper.getView(R.id.tv_total_page).setVisibility(View.GONE);
                        ((ImageView) helper.getView(R.id.image_recommended)).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_xls_pic));
                    }
                } else {
                    helper.getView(R.id.image_recommended).setVisibility(View.GONE);
                    helper.getView(R.id.tv_total_page).setVisibility(View.GONE);
                }
            } else {
                // Any other format shows only the icon, title and read count.
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.image_recommended).setVisibility(View.GONE);
                helper.getView(R.id.tv_total_page).setVisibility(View.GONE);
                helper.setText(R.id.tv_document_info, item.getReadNum() + "次浏览");
            }
            //运营模块文档
        } else if (layoutId == R.layout.item_operational_document) {
            // In cards the title is highlighted directly, with its extension stripped.
            helper.setText(R.id.tv_document_title, TextHighlighter.highlight(context.getResources().getColor(R.color.main_red_ec3c1a), FileUtils.stripExtension(item.getTitle()), highlightKeywords));
            helper.getView(R.id.tv_document_price).setVisibility(View.GONE);
            // Worked example: on a 1080px-wide screen at density 3, 50dp is 150px, so width =
            // (1080 - 150) / 2 = 465 and height = (int)(465 * 1.41) = 655.
            int width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 50.0F)) / 2;
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iamge_document).getLayoutParams();
            layoutParams.height = (int) (width * 1.41);
            layoutParams.width = width;
            helper.getView(R.id.iamge_document).setLayoutParams(layoutParams);
            // An empty small picture shows the default document image.
            if (StringUtils.isEmpty(item.getFileSmallPic())) {
                helper.setImageResource(R.id.iamge_document, R.drawable.defalut_feature_document);
            } else if (item.getFileSmallPic().contains("http")) {
                ImageHelper.loadImagePlaceholder(context, item.getFileSmallPic(),
                        helper.getView(R.id.iamge_document), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
            } else {
                ImageHelper.loadImagePlaceholder(context, "http://pic.docshare.example/" + item.getFileSmallPic(),
                        helper.getView(R.id.iamge_document), R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
            }
        }
    }


    public void updateDocuments(int type, List<DocumentBean> documents, List<String> keywords) {
        // Null keeps the previous keywords, while an empty list clears them.
        if (keywords != null) {
            highlightKeywords.clear();
            highlightKeywords.addAll(keywords);
        }

        // Type 1 replaces all data, for a fresh search; any other type appends, for the next page.
        if (type == 1) {
            setList((Collection<? extends DocumentBean>) documents);
        } else {
            addData((Collection<? extends DocumentBean>) documents);
        }
    }
}
