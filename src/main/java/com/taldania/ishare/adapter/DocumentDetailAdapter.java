/*
 * Drives the document details screen as one RecyclerView list. The list holds a header with
 * document info and an optional video player, then either preview pages (HTML in a WebView or
 * images via Glide) or a single status row, then up to five related documents and a comments
 * block. The constructor seeds the page lists from the transcode result, while setRecommendData,
 * setComments, setCommentLabels and updateDownloadState supply later data and refresh rows.
 * getItemCount and getItemViewType share one position layout, and onBindViewHolder maps positions
 * back to list indexes with the same arithmetic, so the three must change together. The last
 * visible page row carries a button that first reveals the remaining pages and then hands off to
 * the hosting DocumentDetailsActivity to download; its label is rebuilt from the download state,
 * VIP details and local file held in fields.
 */
package com.taldania.ishare.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.api.RecommendTracker;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.CommentLable;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.DocumentComment;
import com.taldania.ishare.retrofit.bean.model.FileDownloadInfo;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.model.TranscodeInfo;
import com.taldania.ishare.retrofit.bean.model.UserActions;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.RoundImageView;
import com.taldania.ishare.widget.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.smtt.sdk.WebView;
import com.taldania.ishare.utils.DensityUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import h.k.e.callback.Callback;

import org.greenrobot.eventbus.EventBus;

import picture.ImageCheckActivity;

public class DocumentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds. Each constant's ordinal is used as the RecyclerView view type id, so
     * onCreateViewHolder and getItemViewType depend on the declaration order. TYPE_1 is the
     * header, TYPE_2 an HTML page, TYPE_3 an image page, TYPE_5 a related document, TYPE_6 the
     * status row and TYPE_7 the comments block.
     */
    public enum ItemViewType {
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3,
        RECYCLEVIEW_ITEM_TYPE_5,
        RECYCLEVIEW_ITEM_TYPE_6,
        RECYCLEVIEW_ITEM_TYPE_7
    }

    /**
     * Number of content pages listed before the reader taps the continue button.
     */
    private static final int PREVIEW_PAGE_COUNT = 3;
    /**
     * Every page the transcode result returned, as HTML strings or image URLs; page rows read it
     * at their adapter position minus one.
     */
    private ArrayList<String> pageContents = new ArrayList<>();
    /**
     * Pages currently listed. It starts as the first PREVIEW_PAGE_COUNT entries and becomes the
     * same list object as pageContents once the reader continues, after which both sizes always
     * match.
     */
    private List<String> displayedPages = new ArrayList<>();
    /**
     * Related documents, capped at five by setRecommendData.
     */
    private List<RecommendDocument> relatedDocuments = new ArrayList<>();
    private View popupView;
    private PopupWindow popupWindow;
    private Context context;
    private DocumentBean document = null;
    private TranscodeInfo transcodeInfo;
    // viewModel为0时是正常文档
    private int viewMode = 0;
    /**
     * Label of the footer button, captured when the last page is bound with no pages left so
     * updateDownloadState can relabel it without a rebind; it stays null until then.
     */
    private TextView loadMoreView;
    private FileDownloadInfo downloadInfo;
    private VipMemberDetail userVipDetail;
    private VipMemberDetail siteVipDetail;
    private File localFile;
    private List<DocumentComment> comments = new ArrayList<>();
    /**
     * Whole comment response; its total size drives the count label and whether only the first
     * three comments are shown.
     */
    private BaseListBean<DocumentComment> commentPage;
    private List<CommentLable> commentLabels = new ArrayList<>();
    private OrientationUtils videoOrientationUtils;
    /**
     * Same object as context, cast once, so the constructor throws ClassCastException unless the
     * context is a DocumentDetailsActivity.
     */
    private DocumentDetailsActivity detailActivity;
    /**
     * First entry of the recommendation metadata, needed to report a detail-page view when a
     * related document is opened.
     */
    private RecommendInfo recommendInfo;

    public DocumentDetailAdapter(Context context,
                                 DocumentBean document,
                                 TranscodeInfo transcodeInfo,
                                 int viewMode) {
        this.context = context;
        this.detailActivity = (DocumentDetailsActivity) context;
        this.document = document;
        this.transcodeInfo = transcodeInfo;
        // With no transcode result both page lists stay empty, so normal mode lists only the
        // header, related documents and comments.
        if (transcodeInfo != null) {
            pageContents.addAll(transcodeInfo.getFileContentList());
            // Preview slice: for 10 returned pages, displayedPages gets indexes 0 to 2 and the
            // other 7 wait behind the continue button; 3 or fewer pages are all shown at once.
            if (this.transcodeInfo.getFileContentList().size() > PREVIEW_PAGE_COUNT) {
                displayedPages.addAll(
                        this.transcodeInfo.getFileContentList().subList(0, PREVIEW_PAGE_COUNT));
            } else {
                displayedPages.addAll(this.transcodeInfo.getFileContentList());
            }
        }
        this.viewMode = viewMode;
    }

    @Override
    public int getItemCount() {
        // Modes 1, 2 and 3 replace the pages with one status row, so the count is the header plus
        // the status row, the related documents and an optional comments row. Example: 5 related
        // documents and some comments give 2 + 1 + 5 = 8 rows; in normal mode, 3 shown pages, 5
        // related and comments give 1 + 3 + 5 + 1 = 10.
        if (viewMode == 1 ||
                viewMode == 3 ||
                viewMode == 2) {
            return 2 + (comments.size() > 0 ? 1 : 0) + relatedDocuments.size();
        } else {
            return 1 + displayedPages.size() + relatedDocuments.size() + (comments.size() > 0 ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        String info = position + "";
        // Position 0 is the header in every mode.
        if (position == 0) {
            return ItemViewType.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        } else if (viewMode == 1 ||
                viewMode == 3 ||
                viewMode == 2) {
            // Status-mode layout: 1 is the status row, positions 2 up to the related size plus 1
            // are related documents, and anything after is the comments row. With 5 related
            // documents that is 2 to 6, then 7.
            if (position == 1) {
                return ItemViewType.RECYCLEVIEW_ITEM_TYPE_6.ordinal();
            } else if (position > 1 && position < relatedDocuments.size() + 2) {
                return ItemViewType.RECYCLEVIEW_ITEM_TYPE_5.ordinal();
            } else {
                return ItemViewType.RECYCLEVIEW_ITEM_TYPE_7.ordinal();
            }
        } else {
            // Normal layout: positions 1 to the shown page count are pages. A page renders as HTML
            // when the format maps to the text icon or CMS content is present, otherwise as an
            // image; transcodeInfo is read here, so page rows assume it is set.
            if (position > 0 && position <= displayedPages.size()) {
                if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_txt ||
                        !StringUtils.isEmpty(transcodeInfo.getCmsFileContent())) {
                    return ItemViewType.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
                } else {
                    return ItemViewType.RECYCLEVIEW_ITEM_TYPE_3.ordinal();
                }
            } else if (position > 1 && position < (relatedDocuments.size() + displayedPages.size() + 1)) {
                // Related rows follow the pages: with 3 pages and 5 related documents positions 4
                // to 8 land here, and position 9 falls through to the comments row.
                return ItemViewType.RECYCLEVIEW_ITEM_TYPE_5.ordinal();
            } else {
                return ItemViewType.RECYCLEVIEW_ITEM_TYPE_7.ordinal();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is swallowed, so a failed bind leaves the row showing
        // whatever the recycled holder already held.
        try {
            if (holder instanceof DocumentInfoHolder) {
                bindDocumentInfo((DocumentInfoHolder) holder);
            } else if (holder instanceof HtmlContentHolder) {
                // Page rows first decide whether their footer shows, then load the page at index
                // position minus one, because position 0 is the header.
                bindLoadMore(holder, position);
                ((HtmlContentHolder) holder).contentWebView.setVisibility(View.VISIBLE);
                // When CMS content is present the page strings are URL-encoded and are decoded as
                // UTF-8 before loading; otherwise the string is loaded as HTML unchanged.
                if(!StringUtils.isEmpty(transcodeInfo.getCmsFileContent())) {
                    try {
                        ((HtmlContentHolder) holder).contentWebView.loadDataWithBaseURL(
                                null, URLDecoder.decode(pageContents.get(position - 1), "UTF-8"),
                                "text/html", "UTF-8", null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    ((HtmlContentHolder) holder).contentWebView.loadDataWithBaseURL(
                            null, pageContents.get(position - 1),
                            "text/html", "UTF-8", null);
                }

            } else if (holder instanceof ImageContentHolder) {
                // position从索引为0开始，displayedPages从索引为0开始
                bindLoadMore(holder, position);
                ((ImageContentHolder) holder).imageView.setVisibility(View.VISIBLE);

                // Image pages load at original size rather than the view's size, with a
                // placeholder while loading and an error drawable on failure.
                Glide.with(context)
                        .load(pageContents.get(position - 1))
                        .placeholder(R.mipmap.dd_html_placeholder)
                        .error(R.drawable.error_failue)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(((ImageContentHolder) holder).imageView);

                ((ImageContentHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the image viewer over every page, including ones not yet listed,
                        // starting at this page's index.
                        ImageCheckActivity.start(context, pageContents, position - 1);
                    }
                });
            } else if (holder instanceof RelatedDocumentHolder) {
                // Converts the adapter position to an index into relatedDocuments. With no shown
                // pages the status-mode layout is assumed, with a header and a status row before
                // them, so position 2 maps to index 0. Otherwise the header and the shown pages
                // come first, so with 3 pages position 4 maps to index 0.
                int relatedDocumentPosition = 0;
                if (displayedPages.size() == 0) {
                    relatedDocumentPosition = position - 2;
                } else {
                    relatedDocumentPosition = position - displayedPages.size() - 1;
                }
                bindRelatedDocument((RelatedDocumentHolder) holder, relatedDocumentPosition);
            } else if(holder instanceof ParsingFailureHolder) {
                bindFailureStatus((ParsingFailureHolder) holder);
            } else if (holder instanceof CommentHolder) {
                bindComments((CommentHolder) holder);
            }
        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates the layout for each row kind; an unmatched view type returns null.
        if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_document_detail_info, viewGroup, false);
            return new DocumentInfoHolder(view);
        } else if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_document_html, viewGroup, false);
            return new HtmlContentHolder(view);
        } else if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_3.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_document_content, viewGroup, false);
            return new ImageContentHolder(view);
        } else if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_5.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_document_related, viewGroup, false);
            return new RelatedDocumentHolder(view);
        } else if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_6.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_parsing_failure, viewGroup, false);
            return new ParsingFailureHolder(view);
        } else if (viewType == ItemViewType.RECYCLEVIEW_ITEM_TYPE_7.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_document_comment, viewGroup, false);
            return new CommentHolder(view);
        }
        return null;
    }

    /**
     * Writes the purchase label, applying a VIP discount only when the document's discount flag is
     * 1. A factor comes from a member point with code PAY_DISCOUNT, taken as its value times 0.01,
     * so a value of 80 gives 0.8. If several points match, the last parsable one wins, and a value
     * that fails to parse leaves the factor at 1. With no applicable VIP the raw product price is
     * shown.
     */
    private void setPriceText(TextView textView) {
        if (document.getVipDiscountFlag() == 1) {
            // Documents with site 0 accept both the site VIP and the personal VIP; for any other
            // site value only the personal VIP's discount applies.
            if (document.getSite() == 0) {
                // 如果全站vip有效，按全站vip和个人vip折扣比较优惠
                if (siteVipDetail != null && siteVipDetail.isVip()) {
                    double siteDiscount = 1;
                    for (MemberPoint currentPoint : siteVipDetail.getMemberPointList()) {
                        if ("PAY_DISCOUNT".equals(currentPoint.getCode())) {
                            try {
                                siteDiscount = DateUtils.multiply(Double.parseDouble(currentPoint.getValue()), 0.01);
                            } catch (Exception ex) {
                            }
                        }
                    }
                    // 如果个人vip有效，判断折扣更多的一个
                    double userDiscount = 1;
                    if (userVipDetail != null && userVipDetail.isVip()) {
                        for (MemberPoint currentPoint : userVipDetail.getMemberPointList()) {
                            if ("PAY_DISCOUNT".equals(currentPoint.getCode())) {
                                try {
                                    userDiscount = DateUtils.multiply(Double.parseDouble(currentPoint.getValue()), 0.01);
                                } catch (Exception ex) {
                                }
                            }
                        }
                        // Picks the smaller factor: site 0.9 and user 0.8 give 0.8, and equal
                        // factors take the user value, which is the same number.
                        double discount = siteDiscount;
                        if (!(userDiscount > siteDiscount)) {
                            discount = userDiscount;
                        }
                        // The discounted price comes from FileUtils.roundValue applied to the
                        // product price and the chosen factor.
                        textView.setText("￥" + FileUtils.roundValue(document.getProductPrice(), discount) + " 获取该资料");
                        // 如果没有个人vip折扣，按照站点vip折扣
                    } else {
                        textView.setText("￥" + FileUtils.roundValue(document.getProductPrice(), siteDiscount) + "获取该资料");
                    }
                    // 如果全站vip无效，按个人vip折扣
                } else {
                    if (userVipDetail != null && userVipDetail.isVip()) {
                        double userDiscount = 1;
                        for (MemberPoint currentPoint : userVipDetail.getMemberPointList()) {
                            if ("PAY_DISCOUNT".equals(currentPoint.getCode())) {
                                try {
                                    userDiscount = DateUtils.multiply(Double.parseDouble(currentPoint.getValue()), 0.01);
                                } catch (Exception ex) {
                                }
                            }
                        }
                        textView.setText("￥" + FileUtils.roundValue(document.getProductPrice(), userDiscount) + " 获取该资料");
                    } else {
                        textView.setText("￥" + document.getProductPrice() + "获取该资料");
                    }
                }
                // 如果该文档不是全站vip，按个人vip折扣
            } else {
                if (userVipDetail != null && userVipDetail.isVip()) {
                    double userDiscount = 1;
                    for (MemberPoint currentPoint : userVipDetail.getMemberPointList()) {
                        if ("PAY_DISCOUNT".equals(currentPoint.getCode())) {
                            try {
                                userDiscount = DateUtils.multiply(Double.parseDouble(currentPoint.getValue()), 0.01);
                            } catch (Exception ex) {

                            }
                        }
                    }
                    textView.setText("￥" + FileUtils.roundValue(document.getProductPrice(), userDiscount) + " 获取该资料");
                } else {
                    textView.setText("￥" + document.getProductPrice() + "获取该资料");
                }
            }
        } else {
            textView.setText("￥" + document.getProductPrice() + " 获取该资料");
        }
    }

    /**
     * Replaces the related documents only when a list is given, keeping at most its first five; a
     * null list keeps the previous ones. Only the first recommendation info entry is kept, and an
     * empty or null list leaves the earlier one in place. Every call redraws the whole list
     * because the row count can change.
     */
    public void setRecommendData(List<RecommendDocument> relatedInfo, List<RecommendInfo> recommendInfoList) {
        if (relatedInfo != null) {
            relatedDocuments.clear();
            if (relatedInfo.size() > 5) {
                relatedDocuments.addAll(relatedInfo.subList(0, 5));
            } else {
                relatedDocuments.addAll(relatedInfo);
            }
        }
        if (recommendInfoList != null && recommendInfoList.size() > 0) {
            this.recommendInfo = recommendInfoList.get(0);
        }
        notifyDataSetChanged();
    }

    /**
     * baseListBean must not be null. Its rows become the comment list, and the whole bean is kept
     * for the total count used by bindComments.
     */
    public void setComments(BaseListBean<DocumentComment> baseListBean){
        this.commentPage = baseListBean;
        comments = baseListBean.getRows();
        notifyDataSetChanged();
    }

    /**
     * The given list is stored as is and must not be null, since bindComments reads its size;
     * labels appear only when it is non-empty.
     */
    public void setCommentLabels(List<CommentLable> commentLabels) {
        this.commentLabels = commentLabels;
        notifyDataSetChanged();
    }
    /**
     * Fills the header row. Product type 3 adds a tappable online-document tag with an explanatory
     * popup, type 4 shows the VIP hint row, and the hint's icon and text depend on the site flag.
     */
    private void bindDocumentInfo(DocumentInfoHolder holder) {
        if (document.getProductType() == 3) {
            holder.onlineDocumentView.setVisibility(View.VISIBLE);
            holder.onlineDocumentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is built on the first tap and reused afterwards; the x offset
                    // places it 130 dp to the left of the tag's center.
                    if (popupWindow == null) {
                        createPopup();
                    }
                    popupWindow.showAsDropDown(holder.onlineDocumentView,
                            -DensityUtils.dp2px(context, 130) + holder.onlineDocumentView.getWidth() / 2, 0);
                    // One timer is stored on the activity, so repeated taps restart the same
                    // three-second countdown rather than adding timers; onFinish hides the popup
                    // if it exists.
                    if (detailActivity.countDownTimer == null) {
                        detailActivity.countDownTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        };
                    }
                    detailActivity.countDownTimer.start();
                }
            });
        } else if (document.getProductType() == 4) {
            //判断是否显示vip文档提示
            holder.vipTypeLayout.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(FileUtils.stripExtension(document.getTitle()));
        holder.iconView.setImageResource(FileUtils.getFileIcon(document.getFormat()));
        holder.readNumView.setText(document.getReadNum() + "阅读");
        // The total page count can exceed the pages returned, which is how bindLoadMore tells a
        // trial from a full read.
        if (transcodeInfo != null) {
            holder.totalPageView.setText(transcodeInfo.getTotalPage() + "页");
        }

        //是否显示部门vip以及全站Vip提示
        if (document.getSite() == 0) {
            holder.vipTypeIcon.setImageResource(R.drawable.icon_mine_office_vip2);
            holder.vipTypeText.setText("办公VIP及全站VIP可下载");
        } else {
            holder.vipTypeIcon.setImageResource(R.drawable.icon_mine_ishare_vip2);
            holder.vipTypeText.setText("仅全站VIP可下载");
        }
        // 有视频地址时初始化播放器
        if (!StringUtils.isEmpty(transcodeInfo.getVideoUrl())) {
            // The player is set up only when the transcode result carries a video URL.
            bindVideoPlayer(holder.playerView);
        }
    }

    /**
     * Shows the video player at full width with a 375:211 aspect ratio and registers its
     * orientation helper with the activity. It then sets the player up with the transcode video
     * URL, hides the title and back button, and routes the fullscreen button to the player's own
     * fullscreen mode.
     */
    private void bindVideoPlayer(final SampleCoverVideo player) {
        player.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) player.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height comes from the screen width: 1080 px wide gives 1080 * 211 / 375 = 607 px after
        // integer division.
        layoutParams.height = DensityUtils.getScreenWidth(context) * 211 / 375;
        player.setLayoutParams(layoutParams);
        videoOrientationUtils = new OrientationUtils((Activity) context, player);
        // Hands the player and its orientation helper to the activity through setCoupon, so the
        // activity holds the same helper created here.
        detailActivity.setCoupon(player, videoOrientationUtils);
        player.loadCoverImage(transcodeInfo.getVideoUrl(), R.drawable.error_failue);
        player.setUpLazy(transcodeInfo.getVideoUrl(), true, null, null, "");
        player.setAutoFullWithSize(true);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.startWindowFullscreen(context, true, true);
            }
        });
    }

    /**
     * Shows or hides the footer under a page row. The footer appears only on the last shown page,
     * where the position equals the number of shown pages. For holders other than the two page
     * types the views stay null, so only page holders may be passed.
     */
    private void bindLoadMore(RecyclerView.ViewHolder holder, final int position) {
        LinearLayout loadMoreLayout = null;
        TextView readStatusView = null, loadMoreTextView = null;
        if (holder instanceof HtmlContentHolder) {
            loadMoreLayout = ((HtmlContentHolder) holder).loadMoreLayout;
            loadMoreTextView = ((HtmlContentHolder) holder).loadMoreTextView;
            readStatusView = ((HtmlContentHolder) holder).readStatusView;
        } else if (holder instanceof ImageContentHolder) {
            loadMoreLayout = ((ImageContentHolder) holder).loadMoreLayout;
            loadMoreTextView = ((ImageContentHolder) holder).loadMoreTextView;
            readStatusView = ((ImageContentHolder) holder).readStatusView;
        }
        // 显示全部阅读信息和加载更多Button
        if (position == displayedPages.size()) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            // Pages still hidden: the footer invites further reading and counts the rest, so 10
            // pages with 3 shown reports 7 pages unread.
            if (pageContents.size() > displayedPages.size()) {
                loadMoreTextView.setText("继续阅读");
                readStatusView.setText("剩余" + (pageContents.size() - displayedPages.size()) + "页未读");
            } else {
                // All pages shown: this label becomes the download button and is kept in
                // loadMoreView for updateDownloadState. The status reads trial ended when fewer
                // pages were returned than the document's total, and reading finished otherwise.
                loadMoreView = loadMoreTextView;
                if (pageContents.size() < transcodeInfo.getTotalPage()) {
                    readStatusView.setText("试读结束");
                } else {
                    readStatusView.setText("阅读结束");
                }
                // Before download state arrives the label depends only on the product type: types
                // 3 and 4 offer VIP, type 5 shows the plain price, and other types offer a local
                // download.
                if (downloadInfo == null) {
                    if (document.getProductType() == 3) {
                        loadMoreTextView.setText("开通VIP寻找资料");
                    } else if (document.getProductType() == 4) {
                            loadMoreTextView.setText("开通VIP下载资料");
                        } else if (document.getProductType() == 5) {
                            loadMoreTextView.setText("￥" + document.getProductPrice() + " 获取该资料");
                        } else {
                            loadMoreTextView.setText("下载到本地阅读");
                        }
                } else {
                    // With download state, consume status 7 plus a local file offers opening
                    // locally. Otherwise check status 10, 8 and 17 lead to the VIP, price and
                    // search labels. updateDownloadState repeats this order and must stay in step
                    // with it.
                    if (downloadInfo.getConsumeStatus() == 7 && localFile != null) {
                        loadMoreTextView.setText("打开本地阅读");
                    } else if (downloadInfo.getCheckStatus() == 10) {
                        loadMoreTextView.setText("开通VIP下载资料");
                    } else if (downloadInfo.getCheckStatus() == 8) {
                        setPriceText(loadMoreTextView);
                    } else if (downloadInfo.getCheckStatus() == 17) {
                        setSearchPrompt(loadMoreTextView);
                    } else {
                        loadMoreTextView.setText("下载到本地阅读");
                    }
                }
            }
            // The click listener reads pageContents, displayedPages, downloadInfo and localFile at
            // tap time, so the action follows the current state rather than the state at bind
            // time.
            final LinearLayout clickableLayout = loadMoreLayout;

            // 未读完时继续阅读，读完时下载
            loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageContents.size() > displayedPages.size()) {
                        EventReporter.reportContinueRead(context, document);
                        EventReporter.reportUserNormalClick(context, "fileDetailContinueRead", "资料详情页继续阅读", document);
                        // Aliases the shown list to the full list, then reports the new rows after
                        // this one. With 10 pages and the footer at position 3, 7 rows are
                        // inserted starting at position 4.
                        displayedPages = pageContents;
                        clickableLayout.setVisibility(View.GONE);
                        notifyItemRangeInserted(position + 1, pageContents.size() - position);
                    } else {
                        // The download click is reported unless the tap will only open an already
                        // downloaded local file; either way the activity's startDownload handles
                        // the action.
                        if (!(downloadInfo != null
                                && downloadInfo.getConsumeStatus() == 7
                                && localFile != null)) {
                            EventReporter.reportFileDetailBottomDownClick(context, document);
                        }
                        ((DocumentDetailsActivity) context).startDownload();
                    }
                }
            });
        } else {
            loadMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one related document row. Here position is an index into relatedDocuments, not an
     * adapter position, and a null entry leaves the row untouched.
     */
    private void bindRelatedDocument(RelatedDocumentHolder holder, final int position) {
        final RecommendDocument recommendDocument = relatedDocuments.get(position);
        if (recommendDocument == null) {
            return;
        }
        // Only the first related row shows the section tag; the else branch is needed because
        // holders are recycled.
        if (position == 0) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        holder.nameView.setText(FileUtils.stripExtension(recommendDocument.getTitle()));
        holder.iconView.setImageResource(FileUtils.getFileIcon(recommendDocument.getExtra1()));
        holder.infoView.setText(recommendDocument.getItem_read_cnt() + "阅读");
        // 对于Excel和幻灯片，显示特殊的缩略图
        if (FileUtils.getFileIcon(recommendDocument.getExtra1()) == R.drawable.home_xls) {
            // Spreadsheets get a fixed thumbnail, slides get their cover image only when a cover
            // URL exists, and every other type hides the thumbnail.
            holder.thumbnailView.setVisibility(View.VISIBLE);
            holder.thumbnailView.setImageResource(R.drawable.icon_xls_pic);
        } else if (FileUtils.getFileIcon(recommendDocument.getExtra1()) == R.drawable.home_ppt
                && !StringUtils.isEmpty(recommendDocument.getCover_url())) {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(recommendDocument.getCover_url())
                    .placeholder(R.drawable.defalut_feature_document)
                    .error(R.drawable.defalut_feature_document)
                    .into(holder.thumbnailView);
        } else {
            holder.thumbnailView.setVisibility(View.GONE);
        }

        holder.documentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportFileNormalClick(context, "similarFileClick", "相关推荐点击",
                        recommendDocument.getTitle(), recommendDocument.getItem_id(), 0, "", "");
                // The position reported here is the index within the related list.
                EventReporter.reportGuessLikeClick(context, position, recommendDocument);
                String fid = recommendDocument.getItem_id();
                reportDetailPageShow(recommendDocument);
                // 跳转前取消当前页面的事件订阅
                EventBus.getDefault().unregister(context);
                // The new DocumentDetailsActivity receives the related item's id under the key
                // fid.
                Intent intent = new Intent(context, DocumentDetailsActivity.class);
                intent.putExtra("fid", fid);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends a single detailPageShow action for the opened related document through
     * RecommendTracker, tagged with the first recommendation's material id, scene id and token.
     * Nothing is sent without recommendation info, and both result callbacks do nothing.
     */
    private void reportDetailPageShow(RecommendDocument recommendDocument) {
        if (recommendInfo == null) {
            return;
        }
        UserActions userAction = new UserActions();
        userAction.setAction("detailPageShow");
        userAction.setActionTime(System.currentTimeMillis());
        userAction.setContext(recommendDocument.getContext());
        userAction.setLib("android");
        userAction.setItemId(recommendDocument.getItem_id());
        userAction.setItemSetId(recommendInfo.getMaterialId());
        userAction.setSceneId(recommendInfo.getUseId());
        // Logged-in users are identified by account id. Otherwise the stored visit id is cut to
        // its first 10 characters, which needs at least 10 characters or substring throws.
        if (UserSession.getInstance().isLoggedIn()) {
            userAction.setUserId(UserSession.getInstance().getUserInfo().getId());
        } else {
            String visitId =
                    PreferenceHelper.getInstance().getString(ApiConfig.visitIdKey);
            userAction.setUserId(visitId.substring(0, 10));
        }
        List<UserActions> actions = new ArrayList<>();
        actions.add(userAction);
        RecommendTracker.sendActions(recommendInfo.getToken(), actions, new Callback() {
            @Override
            public void onSuccess(Object o, String s) {

            }

            @Override
            public void onFailure(Object o, String s) {

            }
        });


    }

    /**
     * Status row text and image for modes 1, 2 and 3: transcoding failed, private document and
     * deleted document. Mode 0 never creates this row.
     */
    private void bindFailureStatus(ParsingFailureHolder holder) {
        if (viewMode == 1) {
            holder.statusImage.setImageResource(R.drawable.document_status_transcoding_failed);
            holder.statusText.setText("文档转码失败，请下载查看");
        } else if (viewMode == 3) {
            holder.statusImage.setImageResource(R.drawable.document_status_private);
            holder.statusText.setText("私密文档，你无访问权限");
        } else if (viewMode == 2) {
            holder.statusImage.setImageResource(R.drawable.document_status_detele);
            holder.statusText.setText("文档已被删除");
        }
    }

    /**
     * Header views, looked up once per inflated row so each bind reuses them.
     */
    class DocumentInfoHolder extends RecyclerView.ViewHolder {
        private TextView onlineDocumentView, titleView, readNumView, totalPageView, vipTypeText;
        public SampleCoverVideo playerView;
        private ImageView iconView, vipTypeIcon;
        private LinearLayout vipTypeLayout;

        public DocumentInfoHolder(View itemView) {
            super(itemView);
            vipTypeLayout = itemView.findViewById(R.id.ll_vip_type);
            onlineDocumentView = itemView.findViewById(R.id.tv_online_document);
            vipTypeIcon = itemView.findViewById(R.id.image_vip_type);
            vipTypeText = itemView.findViewById(R.id.tv_vip_type);
            titleView = itemView.findViewById(R.id.tv_document_title);
            iconView = itemView.findViewById(R.id.iv_icon);
            readNumView = itemView.findViewById(R.id.tv_read_num);
            totalPageView = itemView.findViewById(R.id.tv_total_page);
            playerView = (SampleCoverVideo) itemView.findViewById(R.id.detail_player);
        }
    }

    /**
     * Page row shown as HTML in the WebView from com.tencent.smtt.sdk, together with the footer
     * views that bindLoadMore reads.
     */
    class HtmlContentHolder extends RecyclerView.ViewHolder {
        private WebView contentWebView;
        private TextView readStatusView, loadMoreTextView;
        private LinearLayout loadMoreLayout;

        public HtmlContentHolder(View itemView) {
            super(itemView);
            contentWebView = itemView.findViewById(R.id.txt_document);
            loadMoreLayout = itemView.findViewById(R.id.ll_load_more);
            readStatusView = itemView.findViewById(R.id.tv_read_status);
            loadMoreTextView = itemView.findViewById(R.id.tv_load_more);
        }
    }

    /**
     * Page row shown as an image; it exposes the same three footer views as the HTML holder so
     * bindLoadMore can treat both alike.
     */
    class ImageContentHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        private LinearLayout loadMoreLayout;
        private TextView readStatusView, loadMoreTextView;

        public ImageContentHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_document);
            loadMoreLayout = itemView.findViewById(R.id.ll_load_more);
            readStatusView = itemView.findViewById(R.id.tv_read_status);
            loadMoreTextView = itemView.findViewById(R.id.tv_load_more);
        }
    }

    /**
     * Views of one related document row, with the whole row layout acting as the click target.
     */
    class RelatedDocumentHolder extends RecyclerView.ViewHolder {
        RelativeLayout documentLayout;
        TextView tagView, nameView, infoView, goodView;
        ImageView iconView;
        RoundImageView thumbnailView;

        RelatedDocumentHolder(View itemView) {
            super(itemView);
            documentLayout = itemView.findViewById(R.id.rl_document_info);
            tagView = itemView.findViewById(R.id.tv_tag);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            infoView = itemView.findViewById(R.id.tv_info);
            goodView = itemView.findViewById(R.id.tv_good);
            thumbnailView = itemView.findViewById(R.id.image_thumbnail);
        }
    }

    class ParsingFailureHolder extends RecyclerView.ViewHolder {
        private ImageView statusImage;
        private TextView statusText;
        public ParsingFailureHolder(View itemView) {
            super(itemView);
            statusImage = itemView.findViewById(R.id.iamge_document_status);
            statusText = itemView.findViewById(R.id.tv_document_status);
        }
    }

    /**
     * Builds the popup with wrap-content size, focusable and with outside touches allowed. Its
     * explanation text is set only for product type 3, so other types keep the layout's own text.
     */
    private void createPopup() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_details_type, null);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        TextView popText = (TextView) popupView.findViewById(R.id.tv_info);
        if (document.getProductType() == 3) {
            popText.setText("此类资料文件较大，不支持直接下载，开通VIP可寻找此资料。");
        }
    }

    /**
     * Stores the download state, both VIP details and the local file for later binds. When every
     * page is already shown, it also relabels the captured button in place. If the footer has not
     * been bound yet nothing is relabeled, and bindLoadMore uses the stored values when it runs.
     */
    public void updateDownloadState(FileDownloadInfo downloadInfo, VipMemberDetail userVip, VipMemberDetail teamVip,
                                    File localFile) {
        this.downloadInfo = downloadInfo;
        this.userVipDetail = userVip;
        this.siteVipDetail = teamVip;
        this.localFile = localFile;
        if (pageContents.size() <= displayedPages.size()) {
            if (downloadInfo != null && loadMoreView != null) {
                if (downloadInfo.getConsumeStatus() == 7
                    && localFile != null) {
                    loadMoreView.setText("打开本地阅读");
                } else if (downloadInfo.getCheckStatus() == 10) {
                    loadMoreView.setText("开通VIP下载资料");
                } else if (downloadInfo.getCheckStatus() == 8) {
                    setPriceText(loadMoreView);
                } else if (downloadInfo.getCheckStatus() == 17) {
                    setSearchPrompt(loadMoreView);
                } else {
                    loadMoreView.setText("下载到本地阅读");
                }
            }
        }
    }

    /**
     * Search label: VIP users get a direct search prompt and others get an offer to open VIP. For
     * site 0 documents either the personal or the site VIP counts; for other sites only the
     * personal VIP does.
     */
    private void setSearchPrompt(TextView loadMoreTextView) {
        if (document.getSite() == 0) {
            // 如果是用户vip，提示寻找资料
            if (userVipDetail != null && userVipDetail.isVip()) {
                loadMoreTextView.setText("寻找资料");
            } else {
                if (siteVipDetail != null && siteVipDetail.isVip()) {
                    loadMoreTextView.setText("寻找资料");
                } else {
                    loadMoreTextView.setText("开通VIP寻找资料");
                }
            }
        } else {
            if (userVipDetail != null && userVipDetail.isVip()) {
                loadMoreTextView.setText("寻找资料");
            } else {
                loadMoreTextView.setText("开通VIP寻找资料");
            }
        }
    }

    /**
     * Fills the comments block; nothing is bound until setComments has been called.
     */
    private void bindComments(final CommentHolder holder) {
        if (commentPage == null) {
            return;
        }
        // The divider is shown only when related documents sit above the comments.
        if (relatedDocuments.size() > 0) {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The count shows the server's total, which can exceed the rows held in this page.
        holder.commentCountView.setText("（" + commentPage.getTotalSize() + "）");
        if (commentLabels.size() > 0) {
            holder.labelRecyclerView.setVisibility(View.VISIBLE);
            // Labels wrap into rows and the inner list refuses vertical scrolling, so scrolling
            // stays with the outer list.
            FlexboxLayoutManager labelLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            holder.labelRecyclerView.setLayoutManager(labelLayoutManager);
            final CommentLabelAdapter2 labelAdapter = new CommentLabelAdapter2();
            holder.labelRecyclerView.setAdapter(labelAdapter);
            labelAdapter.setList((List<CommentLable>) commentLabels);
        }
        // Fresh comment and label adapters are built on every bind, so nothing carries over from a
        // recycled holder's earlier adapters.
        holder.commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final DocumentCommentAdapter commentAdapter = new DocumentCommentAdapter(context);
        holder.commentRecyclerView.setAdapter(commentAdapter);
        // The threshold uses the server's total, not the rows received: more than 3 in total shows
        // the first 3 rows plus the more button, which needs at least 3 rows in the page.
        if (commentPage.getTotalSize() > 3) {
            commentAdapter.setList(comments.subList(0, 3));
            holder.loadMoreView.setVisibility(View.VISIBLE);
        } else {
            commentAdapter.setList(comments);
        }
        holder.loadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows every comment row of the current page and hides the button; no
                // further page is fetched here.
                holder.loadMoreView.setVisibility(View.GONE);
                commentAdapter.setList(comments);
            }
        });
    }

    /**
     * Comments block views: divider, count label, label list, comment list and the more button.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        private View lineView;
        private TextView commentCountView, loadMoreView;
        private RecyclerView commentRecyclerView, labelRecyclerView;

        public CommentHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line);
            commentCountView = itemView.findViewById(R.id.tv_comment_num);
            commentRecyclerView = itemView.findViewById(R.id.rv_comment);
            loadMoreView = itemView.findViewById(R.id.tv_load_more);
            labelRecyclerView = itemView.findViewById(R.id.comment_label);
        }
    }

}
