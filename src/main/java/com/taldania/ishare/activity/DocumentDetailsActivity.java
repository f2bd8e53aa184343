/*
 * Shows one document's detail page and drives everything a user can do with it: download, pay,
 * open VIP, share, collect, send by email and request the file. The activity is its own network
 * Callback: each request's result returns to onSuccess or onFailure keyed by tag, and those
 * branches start the next request. Loading runs detail, then pre-download info, then member
 * details, then the action buttons; that order matters because refreshActionButtons needs the
 * document, the download info and both VIP details. Downloads go through a storage-permission
 * check, a download-URL request and a TaskService job, whose progress returns as EventBus events.
 * Payment results arrive through payHandler or EventBus, and coupon state is shared between the
 * pay and coupon dialogs.
 */
package com.taldania.ishare.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.taldania.ishare.MyApplication;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.privilege.BuyDownloadPrivilegeActivity;
import com.taldania.ishare.adapter.DocumentDetailAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.api.RecommendTracker;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.CouponBean;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.DocumentDetailBean;
import com.taldania.ishare.retrofit.bean.model.FileDownloadInfo;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.retrofit.bean.model.RecommendInfo;
import com.taldania.ishare.retrofit.bean.model.ShareInfoBean;
import com.taldania.ishare.retrofit.bean.model.TranscodeInfo;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.PayInfoBean;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.retrofit.bean.response.AllMemberDetailResp;
import com.taldania.ishare.retrofit.bean.response.CollectStatusResp;
import com.taldania.ishare.retrofit.bean.response.CommentLableResp;
import com.taldania.ishare.retrofit.bean.response.CouponResp;
import com.taldania.ishare.retrofit.bean.response.CreateOrderResp;
import com.taldania.ishare.retrofit.bean.response.DataStringResp;
import com.taldania.ishare.retrofit.bean.response.DocumentCommentResp;
import com.taldania.ishare.retrofit.bean.response.DocumentDetailResp;
import com.taldania.ishare.retrofit.bean.response.FileDownloadResp;
import com.taldania.ishare.retrofit.bean.response.RecommendResponse;
import com.taldania.ishare.retrofit.bean.response.ShareInfoResp;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.PayHelper;
import com.taldania.ishare.utils.PayResult;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.Dialog_Document_Info_Menu;
import com.taldania.ishare.widget.DownloadImmediatelyDialog;
import com.taldania.ishare.widget.DownloadSuccessfulDialog;
import com.taldania.ishare.widget.FixedLinearLayoutManager;
import com.taldania.ishare.widget.LoadingDialog;
import com.taldania.ishare.widget.LookForDocumentDialog;
import com.taldania.ishare.widget.OpenVipDialog;
import com.taldania.ishare.widget.PayImmediatelyDialog;
import com.taldania.ishare.widget.SampleCoverVideo;
import com.taldania.ishare.widget.SelectCouponDialog;
import com.taldania.ishare.widget.ShareDialog;
import com.taldania.ishare.widget.ToastPopupWindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.utils.ui.base.ActivityStack;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocumentDetailsActivity extends SwipeBackActivity implements Callback, Dialog_Document_Info_Menu.ShareItemListener,
        DownloadImmediatelyDialog.DownloadActionListener, PayImmediatelyDialog.PayActionListener,
        SelectCouponDialog.CouponSelectListener, LookForDocumentDialog.OnSearchListener,
        DownloadSuccessfulDialog.DownloadActionListener {
    @BindView(R.id.list_document)
    RecyclerView listDocument;

    @BindView(R.id.image)
    LinearLayout image;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_docment_price)
    TextView tvDocmentPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;

    @BindView(R.id.button_open_document)
    TextView buttonOpenDocument;
    @BindView(R.id.button_open_vip)
    TextView buttonOpenVip;
    @BindView(R.id.button_send_document)
    TextView buttonSendDocument;
    @BindView(R.id.button_download_immediately)
    TextView buttonDownloadImmediately;
    @BindView(R.id.button_find_document)
    TextView buttonFindDocument;

    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.rl_document_info)
    RelativeLayout rlDocumentInfo;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.tv_search_tip)
    TextView tvSearchTip;
    private DocumentDetailAdapter documentAdapter;
    private FixedLinearLayoutManager layoutManager;

    /**
     * Set together with document and transcodeInfo only in bindDocumentDetail, so all three stay
     * null until the first detail request succeeds.
     */
    private DocumentDetailBean detailBean = null;
    private DocumentBean document = null;
    private TranscodeInfo transcodeInfo;
    private ShareInfoBean shareInfo = null;
    /**
     * Mirrors the server's collection state: set from getUserFileZcState on each resume and
     * flipped after each successful collect call.
     */
    private boolean collected = false;

    private List<NavigationConfigInfo> navigationConfigs = new ArrayList<>();
    /**
     * The only use in this activity is cancelling it in onDestroy.
     */
    public CountDownTimer countDownTimer;
    private long pauseTime;
    private long resumeTime;
    /**
     * Reading time in milliseconds, persisted under the key DeskFragment.currentDate so that it
     * adds up across detail pages opened on the same key.
     */
    private long readDuration;
    /**
     * False between onPause and onResume; openDocument does nothing while it is false.
     */
    private boolean resumed = true;
    private String payType = "wechat";

    /**
     * First entry of the file's local download folder, or null if nothing has been downloaded yet;
     * several button and share decisions depend on it.
     */
    private File downloadedFile;
    private List<RecommendDocument> recommendDocuments;
    private List<String> pageIds;
    private Dialog_Document_Info_Menu infoMenuDialog;
    LookForDocumentDialog lookForDocumentDialog;
    private SelectCouponDialog couponDialog;
    public SampleCoverVideo videoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Passed to DocumentDetailAdapter; initDocumentList chooses 0, 1, 2 or 3 and never resets it
     * to 0 itself.
     */
    private int layoutType = 0;

    private ShareDialog shareDialog;

    private Unbinder unbinder;
    private VipMemberDetail vipMemberDetail;
    /**
     * Member detail whose scope is OFFICE; vipMemberDetail holds the MASTER one.
     */
    private VipMemberDetail officeVipDetail2;
    /**
     * Result of the pre-download check; its checkStatus and consumeStatus decide which action
     * buttons show and what startDownload does.
     */
    private FileDownloadInfo fileDownloadInfo;
    private List<RecommendInfo> recommendInfos = new ArrayList<>();
    private ConfirmDialog sendEmailDialog;
    private ConfirmDialog vipHintDialog;
    private ConfirmDialog sentEmailDialog;

    /**
     * Replaced with the document's site in bindDocumentDetail, so 0 here means a site-0 document;
     * until then it stays 4.
     */
    public int searchFlag = 4;

    private String fileId;
    private DocumentDetailResp detailResponse;
    private ToastPopupWindow downloadPopup;
    private DownloadImmediatelyDialog downloadImmediatelyDialog;
    private PayImmediatelyDialog payDialog;
    private String orderNo = "";
    private long payPrice = 0L;
    /**
     * Set when a payment succeeds so that the next completed download shows the success dialog
     * even though consumeStatus is already 7.
     */
    private boolean paidFlag = false; // 标记是否支付成功
    private String email;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                // Following success, checkStoragePermission requests the download URL, so a paid
                // document starts downloading with no further tap.
                paidFlag = true;
                payDialog.dismiss();
                EventReporter.reportPayFileResult(DocumentDetailsActivity.this, document, 1, orderNo, payType, payPrice, couponVid, couponContent);
                ToastUtils.showToast(DocumentDetailsActivity.this, "支付成功");
                LoadingDialog.dismissLoading();
                checkStoragePermission();
            } else {
                // On a failed or cancelled payment the selected coupon is removed from the shared
                // list, and the coupon dialog redraws from that list.
                if (selectedCouponIndex > -1 && coupons.size() > 0) {
                    coupons.remove(selectedCouponIndex);
                    if (selectedCouponIndex >= coupons.size()) selectedCouponIndex = 0;
                    if (couponDialog != null) couponDialog.refreshCoupons();
                }
                EventReporter.reportPayFileResult(DocumentDetailsActivity.this, document, 0, orderNo, payType, payPrice, couponVid, couponContent);
                // 判断resultStatus 为非9000则代表可能支付失败
                if (TextUtils.equals(resultInfo, "6001")) {
                    ToastUtils.showToast(DocumentDetailsActivity.this, "支付取消");
                } else {
                    ToastUtils.showToast(DocumentDetailsActivity.this, "支付失败: " + payResult);
                }
            }
        }
    };
    /**
     * Coupon id and text sent with createOrder and payment reports; empty when no coupon applies.
     */
    private String couponVid = "";
    private String couponContent = "";
    private List<CouponBean> coupons = new ArrayList<>();
    /**
     * Index into coupons of the chosen coupon, or -1 once the user clears it; it starts at 0, so
     * the first coupon is preselected when the pay dialog opens.
     */
    private int selectedCouponIndex = 0;
    /**
     * Amount taken off the price, passed to payDialog.updatePrice; 0 when no coupon applies.
     */
    private double couponAmount;
    private String selectedSvuId;
    private CouponResp couponResponse;

    /**
     * Confirms a sent email and also stores the address in the session's user info, so the next
     * email dialog is prefilled with it. Used for both the corpus mail and the find-file mail.
     */
    private void showEmailSentDialog() {
        UserSession.getInstance().getUserInfo().setEmail(email);
        // The dialog is built once and reused; only its message changes on each call.
        if (sentEmailDialog == null) {
            sentEmailDialog = new ConfirmDialog(this);
            sentEmailDialog.setTitle("已发送");
            sentEmailDialog.setTip("*若未收到邮件，请查看您的广告/垃圾邮件");
            sentEmailDialog.setNegativeButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sentEmailDialog.dismiss();
                }
            });

            sentEmailDialog.setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        sentEmailDialog.setMessage("已发送至邮箱" + email);
        sentEmailDialog.show();
    }

    /**
     * Shows exactly one set of bottom actions for the current download state and does nothing
     * until fileDownloadInfo has arrived. Everything is hidden first so that a later call, for
     * example after a new download or a change in membership, leaves no button from an earlier
     * state visible.
     */
    private void refreshActionButtons() {
        if (fileDownloadInfo == null) {
            return;
        }
        llPrice.setVisibility(View.GONE);
        buttonSendDocument.setVisibility(View.GONE);
        buttonOpenDocument.setVisibility(View.GONE);
        buttonDownloadImmediately.setVisibility(View.GONE);
        buttonOpenVip.setVisibility(View.GONE);
        buttonFindDocument.setVisibility(View.GONE);


        if (fileDownloadInfo.getCheckStatus() == 0) {
            // The send button shows when consumeStatus is 7 or when the signed-in user is the
            // document's uploader (getId equals document.getUid()).
            if (fileDownloadInfo.getConsumeStatus() == 7 || UserSession.getInstance().getUserInfo().getId().equals(document.getUid())) {
                buttonSendDocument.setVisibility(View.VISIBLE);
            }
            // Opening needs consumeStatus 7, or an uploader who already has a local copy;
            // otherwise the download button shows.
            if (fileDownloadInfo.getConsumeStatus() == 7 || (downloadedFile != null && UserSession.getInstance().getUserInfo().getId().equals(document.getUid()))) {
                buttonOpenDocument.setVisibility(View.VISIBLE);
            } else {
                buttonDownloadImmediately.setVisibility(View.VISIBLE);
            }
        } else if (fileDownloadInfo.getCheckStatus() == 8) {
            buttonDownloadImmediately.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.VISIBLE);
            tvDocmentPrice.setText(document.getProductPrice());
            if (document.getVipDiscountFlag() == 1) {
                tvVipPrice.setVisibility(View.VISIBLE);
                // The VIP price depends on the member details, which are always set before this
                // runs, because refreshActionButtons is only called after allMemberDetail returns.
                setVipPriceText(tvVipPrice);
            }
        } else if (fileDownloadInfo.getCheckStatus() == 17) {
            // For site 0 either an OFFICE or a MASTER VIP may request the file; other sites accept
            // only MASTER.
            if (document.getSite() == 0) {
                if (officeVipDetail2 != null && officeVipDetail2.isVip()) {
                    buttonFindDocument.setVisibility(View.VISIBLE);
                } else if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                    buttonFindDocument.setVisibility(View.VISIBLE);
                } else {
                    buttonOpenVip.setVisibility(View.VISIBLE);
                }
            } else {
                if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                    buttonFindDocument.setVisibility(View.VISIBLE);
                } else {
                    buttonOpenVip.setVisibility(View.VISIBLE);
                }
            }
        } else {
            buttonDownloadImmediately.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the adapter layout and whether the bottom bar shows, then creates the adapter. It
     * needs document and transcodeInfo, so it runs only from bindDocumentDetail.
     */
    private void initDocumentList() {
        // CMS 内容不为空时，将其作为正文内容列表
        if (!StringUtils.isEmpty(transcodeInfo.getCmsFileContent())) {
            // CMS text replaces any converted page list with a one-element list, which also makes
            // the empty-list check below pass.
            transcodeInfo.setFileContentList(new ArrayList<String>());
            transcodeInfo.getFileContentList().add(transcodeInfo.getCmsFileContent());
        }
        llBottom.setVisibility(View.VISIBLE);
        // Checks run in order and the first match wins; for example, a document with showflag "y",
        // productType 1 and isConvert 0 gets layout 1 and keeps the bottom bar.
        if (!"y".equals(document.getShowflag())) {
            layoutType = 2;
            llBottom.setVisibility(View.GONE);
        } else if (document.getProductType() == 6) {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo().getId().equals(document.getUid())) {
                layoutType = 0;
                llBottom.setVisibility(View.VISIBLE);
            } else {
                // Product type 6 is shown in full only to its signed-in uploader; everyone else
                // gets layout 3 and no bottom bar.
                layoutType = 3;
                llBottom.setVisibility(View.GONE);
            }
        } else if (transcodeInfo.getIsConvert() != 1) {
            layoutType = 1;
        } else if (transcodeInfo.getFileContentList().size() == 0) {
            layoutType = 1;
        }
        documentAdapter = new DocumentDetailAdapter(DocumentDetailsActivity.this, document, transcodeInfo, layoutType);
        listDocument.setAdapter(documentAdapter);

    }

    /**
     * Builds a new pay dialog each time so it reflects the current document and VIP details.
     */
    private void showPayDialog() {
        EventReporter.reportModuleView(this, "filePayCon", "资料支付弹窗");
        EventReporter.reportModuleView(this, "fPayCon", "资料支付弹窗");
        payDialog = new PayImmediatelyDialog(this, document, vipMemberDetail, officeVipDetail2);
        payDialog.setPayActionListener(this);
        // Applies the current coupon choice before showing, so the displayed price already
        // includes the coupon.
        applyCoupon(selectedCouponIndex);
        payDialog.show();
    }


    private void showSendEmailDialog() {
        // The email dialog opens only when the download info is missing or consumeStatus is 7 or
        // 5; any other state goes through the download or purchase flow first.
        if (fileDownloadInfo != null && fileDownloadInfo.getConsumeStatus() != 7 && fileDownloadInfo.getConsumeStatus() != 5) {
            startDownload();
        } else {
            if (sendEmailDialog == null) {
                sendEmailDialog = new ConfirmDialog(this);
                sendEmailDialog.setTitle("发送到邮箱");
                sendEmailDialog.inputView.setVisibility(View.VISIBLE);
                if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isEmpty(UserSession.getInstance().getUserInfo().getEmail())) {
                    sendEmailDialog.inputView.setText(UserSession.getInstance().getUserInfo().getEmail());
                } else {
                    sendEmailDialog.inputView.setHint("请输入邮箱地址");
                }

                sendEmailDialog.setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendEmailDialog.dismiss();
                    }
                });
                sendEmailDialog.setPositiveButton("发送", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendEmail();
                    }
                });

            }
            sendEmailDialog.show();
        }
    }


    /**
     * Sends the user to the VIP purchase page, or for site 4 shows OpenVipDialog when the user has
     * only an OFFICE membership and no MASTER one.
     */
    private void openVipPage() {
        // ensureLoggedIn starts quick login and returns true whenever the token is empty, so a
        // user who is not logged in leaves here.
        if (!isLoggedIn() && ensureLoggedIn()) return;
        if (document.getSite() == 4) {
            if (officeVipDetail2 != null && officeVipDetail2.isVip()) {
                if (vipMemberDetail == null || !vipMemberDetail.isVip()) {
                    new OpenVipDialog(this, document, vipMemberDetail, officeVipDetail2).show();
                    return;
                }
            }
        }
        // Unregistering stops payment events posted while the VIP page is in front from reaching
        // onPaymentEvent; onResume registers again on return.
        EventBus.getDefault().unregister(this);
        OpenVipActivity.start(this, fileId,
                document.getProductType() == 4 ? document.getTitle() : "",
                document.getUserFileType(),
                document.getUserFilePrice());
    }

    /**
     * Looks in the folder ApiConfig.defaultBaseUrl plus fileId, which is the same folder
     * startDownloadTask writes into, and keeps its first entry if there is one.
     */
    private void findDownloadedFile() {
        File file = new File(ApiConfig.defaultBaseUrl + fileId);
        if (file.exists()) {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                downloadedFile = fileList[0];
            }
        }
    }


    /**
     * The download-success page ID supplies navigation entries for DownloadSuccessfulDialog; every
     * other page ID triggers a recall request whose result comes back under the recall tag.
     */
    private void loadRecommendInfos() {
        for (RecommendInfo info : recommendInfos) {
            if (info.getPageId().equals("AA_M_FD_dowsuc")) {
                navigationConfigs.addAll(info.getList());
            } else {
                JsonObject params = new JsonObject();
                params.addProperty("itemID", document.getId());
                params.addProperty("itemTitle", document.getTitle());
                RecommendTracker.requestRecall(info.getUseId(), params, this);
            }
        }
    }

    /**
     * Asks for recommendation config for two page IDs: one derived from the document's first class
     * and format, and the fixed download-success one handled in loadRecommendInfos.
     */
    private void loadRecommendations() {
        String pageId = FileUtils.getReportTag(document.getClassid1(), document.getFormat());
        pageIds = new ArrayList<>();
        pageIds.add(pageId);
        pageIds.add("AA_M_FD_dowsuc");
        HttpClientUtils.getRecommendConfig(pageIds, this);
    }

    /**
     * First request of the load chain; also called from the retry image after a failed load.
     */
    private void loadDocumentDetail() {
        LoadingDialog.showLoading(this, "正在加载", true);
        HttpClientUtils.getFileDetailNoTdk(fileId, this);
    }

    private void initViews() {
        // The "fid" extra is set by launch; the local file lookup needs it, so it must run before
        // findDownloadedFile.
        fileId = getIntent().getStringExtra("fid");
        findDownloadedFile();
        layoutManager = new FixedLinearLayoutManager(this);
        listDocument.setLayoutManager(layoutManager);
    }

    /**
     * Called when the download-URL response has checkStatus 1. VIP members only get a toast, while
     * others are offered VIP through a dialog that is built once and reused.
     */
    private void showDownloadLimitDialog() {
        if (document.getSite() == 0) {
            if (officeVipDetail2 != null && officeVipDetail2.isVip()) {
                ToastUtils.showToast(this, "今天免费资料下载次数已用完，明天再来吧");
            } else if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                ToastUtils.showToast(this, "今天免费资料下载次数已用完，明天再来吧");
            } else {
                if (vipHintDialog == null) {
                    vipHintDialog = new ConfirmDialog(this);
                    vipHintDialog.setTitle("温馨提示");
                    vipHintDialog.setMessage("免费资料下载次数已用完，开通VIP获取下载特权");
                    vipHintDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipHintDialog.dismiss();
                        }
                    });
                    vipHintDialog.setPositiveButton("开通VIP", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipHintDialog.dismiss();
                            openVipPage();
                        }
                    });

                }
                vipHintDialog.show();
            }
        } else {
            if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                ToastUtils.showToast(this, "今天免费资料下载次数已用完，明天再来吧");
            } else {
                if (vipHintDialog == null) {
                    vipHintDialog = new ConfirmDialog(this);
                    vipHintDialog.setTitle("温馨提示");
                    vipHintDialog.setMessage("免费资料下载次数已用完，开通VIP获取下载特权");
                    vipHintDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipHintDialog.dismiss();
                        }
                    });
                    vipHintDialog.setPositiveButton("开通VIP", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipHintDialog.dismiss();
                            openVipPage();
                        }
                    });

                }
                vipHintDialog.show();
            }
        }
    }

    /**
     * Opens the local copy if it still exists on disk, otherwise restarts the download flow; this
     * does nothing while the activity is paused.
     */
    private void openDocument() {
        if (resumed) {
            if (downloadedFile != null && downloadedFile.exists()) {
                FileOpenUtils.openFile(this, downloadedFile, fileId, "");
            } else {
                startDownload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Restores portrait before checking full screen, and a full-screen video consumes the back
        // press instead of closing the page.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The coupon dialog is created once over the coupons list and then reused.
     */
    private void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new SelectCouponDialog(this, coupons);
            couponDialog.setCouponSelectListener(this);
        }
        couponDialog.show();
    }

    /**
     * Reads the address from the email dialog, so it is only called from that dialog's send
     * button; an invalid address shows a toast and makes no request.
     */
    private void sendEmail() {
        if (document == null) return;
        email = sendEmailDialog.inputView.getText().toString().trim();
        if (StringUtils.isEmail(email)) {
            LoadingDialog.showLoading(this, "", true);
            HttpClientUtils.sendCorpusMail(fileId, email, document.getTitle(), this);
        } else {
            ToastUtils.showToast(this, "请输入正确邮箱地址");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_333)
                .fitsSystemWindows(true).init();
        setContentView(R.layout.activity_document_details);
        ActivityStack.getInstance().push(this);
        MyApplication.activities.add(this);
        // Appends this page to the app-wide list and, once there are more than two entries,
        // finishes the entry at index 1; for example, [A, B, C] finishes B. That entry removes
        // itself from the list in its own onDestroy.
        if (MyApplication.activities.size() > 2) {
            MyApplication.activities.get(1).finish();
        }
        unbinder = ButterKnife.bind(this);
        // Views must be bound before initViews uses listDocument.
        initViews();
        loadDocumentDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ImmersionBar.with(this).destroy();
        GSYVideoManager.releaseAllVideos();
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Also balances the register in onResume, and openVipPage may already have unregistered.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        MyApplication.activities.remove(this);
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pauseTime = System.currentTimeMillis();
        // Adds the time since the last resume; for example, resuming at 10,000 ms and pausing at
        // 70,000 ms adds 60,000 ms before saving.
        readDuration += pauseTime - resumeTime;
        PreferenceHelper.getInstance().putLong(DeskFragment.currentDate, readDuration);
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads the saved total so that time counted on other pages under the same key is kept,
        // then starts a new interval.
        readDuration = PreferenceHelper.getInstance().getLong(DeskFragment.currentDate, 0);
        resumeTime = System.currentTimeMillis();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
        // Refreshes collection and download state on every return, so that a login, payment or VIP
        // purchase made on another page is reflected. The download-info request also leads to the
        // member-detail refresh and then to refreshActionButtons.
        if (isLoggedIn()) {
            HttpClientUtils.getFileZcState(fileId, this);
            if (document != null) {
                HttpClientUtils.getPreFileDownUrl(fileId, document.getSite(), this);
            }
        }
    }

    @OnClick({2131296535, 2131296536, 2131296688, 2131296824, 2131296830, 2131296411, 2131296403, 2131296875,
            2131296871, 2131296406, 2131296408, 2131296404, 2131296876})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                loadDocumentDetail();
                break;
            case R.id.button_download_immediately:
                // A buy click is reported only when checkStatus is 8, the paid state, but every
                // tap goes through startDownload.
                if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 8) {
                    EventReporter.reportFileDetailBuyClick(this, document);
                }
                EventReporter.reportFileDownClick(this, "fileDetailBottomDown", "资料详情页底部立即下载", document);
                startDownload();
                break;
            case R.id.button_find_document:
                EventReporter.reportFileDownClick(this, "fileDetailBottomDown", "资料详情页底部立即下载", document);
                lookForDocumentDialog = new LookForDocumentDialog(this, this);
                lookForDocumentDialog.show();
                break;
            case R.id.button_open_vip:
                EventReporter.reportOnlineFileOpenVipClick(this, document);
                EventReporter.reportFileDownClick(this, "fileDetailBottomDown", "资料详情页底部立即下载", document);
                openVipPage();
                break;
            case R.id.button_open_document:
                EventReporter.reportFileDownClick(this, "readFileClick", "下载成功立即阅读", document);
                openDocument();
                break;
            case R.id.button_send_document:
                showInfoMenu(2);
                break;
            case R.id.document_info_iv_back:
                finish();
                break;
            case R.id.document_info_iv_menu:
                showInfoMenu(1);
                break;
            case R.id.ll_share:
                // Sharing needs the document title, so it does nothing before the detail has
                // loaded.
                if (document != null) {
                    HttpClientUtils.getShareInfo(fileId, document.getTitle(), DocumentDetailsActivity.this);
                }
                break;
            case R.id.ll_collection:
                if (document != null) {
                    EventReporter.reportFileNormalClick(this, "markFileClick", "资料收藏点击", document.getTitle(), document.getId(), document.getProductType(),
                            document.getClassid1() + "||" +
                                    document.getClassid2() + "||" +
                                    document.getClassid3(), document.getClassidName1() + "||" + document.getClassidName2() + "||" + document.getClassidName3());
                }
                // Collecting is attempted even before the detail loads; only the event report
                // needs the document.
                collectDocument();
                break;
            case R.id.ll_search:
                startActivity(new Intent(this, SearchActivity.class).putExtra("flag", searchFlag));
                break;
            case R.id.ll_service:
                // The loading dialog stays until getCsConfigUrl returns in onSuccess or onFailure.
                LoadingDialog.showLoading(this, "正在加载", true);
                HttpClientUtils.getCsConfigUrl(DocumentDetailsActivity.this);
                break;
        }
    }

    /**
     * Type 1 is the top-right menu and type 2 the send-document menu; the menu also knows whether
     * a local copy exists.
     */
    private void showInfoMenu(int type) {
        if (type == 2) {
            EventReporter.reportFileDownClick(this, "sendFileClick", "下载成功发送资料", document);
        }
        infoMenuDialog = new Dialog_Document_Info_Menu(this, type, downloadedFile != null);
        infoMenuDialog.setListener(this);
        infoMenuDialog.show();
    }


    // type 为 0 时分享到微信，否则分享到 QQ
    private void shareToApp(int type) {
        if (downloadedFile == null || fileDownloadInfo == null || fileDownloadInfo.getConsumeStatus() != 7) {
            startDownload();
        } else {
            try {
                Uri uri = Uri.fromFile(downloadedFile);
                ComponentName comp = null;
                if (type == 0) {
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                } else {
                    comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                if (uri == null) {
                    intent.setType("text/plain");//纯文本
                } else {
                    intent.setType("file/*");    // file/* 代表任何文件类型
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                intent.putExtra(Intent.EXTRA_TEXT, "分享");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setComponent(comp);
                startActivity(intent);
            } catch (Exception e) {
                if (type == 0) {
                    ToastUtils.showToast(this, "分享出错，请确认是否安装微信！若有问题请反馈！谢谢！");
                } else {
                    ToastUtils.showToast(this, "分享出错，请确认是否安装QQ！若有问题请反馈！谢谢！");
                }
            }
        }
    }


    /**
     * Recomputes the coupon fields and the pay dialog's price for the given coupon index, where -1
     * means the user cleared the coupon. It needs payDialog to exist, so it is called from
     * showPayDialog and the coupon callbacks.
     */
    private void applyCoupon(int index) {
        if (index == -1) {
            couponVid = "";
            couponContent = "";
            selectedSvuId = null;
            payDialog.setCouponName(coupons.size() + "张可用");
            couponAmount = 0;
            couponDialog.dismiss();
        } else if (coupons.size() > 0) {
            CouponBean bean = coupons.get(index);
            couponVid = bean.getVid();
            couponContent = bean.getContent();
            selectedSvuId = bean.getSvuId();
            // Type 1 takes a fixed amount from the coupon, while type 2 derives the amount from
            // the price and the coupon's discount rate.
            if (bean.getType() == 1) {
                // 满减
                couponAmount = Double.parseDouble(bean.getCouponAmount());
            } else if (bean.getType() == 2) {
                // 折扣
                double couponPrice = FileUtils.roundValue(document.getProductPrice(), DateUtils.parseRate(bean.getDiscount(), 0.1));
                couponAmount = DateUtils.computeDiscount(Double.parseDouble(document.getProductPrice()), couponPrice);
                // A positive manCouponAmount caps the discount; for example, a computed 12.5 with
                // a cap of 10 becomes 10.
                if (bean.getManCouponAmount() > 0 && couponAmount > bean.getManCouponAmount()) {
                    couponAmount = bean.getManCouponAmount();
                }
            }
            payDialog.setCouponName("优惠" + couponAmount + "元");
        } else {
            couponAmount = 0;
            couponVid = "";
            couponContent = "";
            selectedSvuId = null;
            payDialog.setCouponName("无可用");
        }
        // Runs on every branch, so the dialog's price is always reset to match couponAmount,
        // including 0.
        payDialog.updatePrice(couponAmount);
    }

    /**
     * The dialog receives the checkStatus so it can present the matching download option.
     */
    private void showDownloadDialog(int downloadStatus) {
        EventReporter.reportModuleView(this, "filePayCon", "资料支付弹窗");
        downloadImmediatelyDialog = new DownloadImmediatelyDialog(this, document, downloadStatus, vipMemberDetail, officeVipDetail2);
        downloadImmediatelyDialog.setListener(this);
        downloadImmediatelyDialog.show();
    }

    /**
     * Saves a download task and starts TaskService for this file; progress comes back as
     * downloadProgressUpdate events. The save path is the file's own folder plus the title without
     * its extension plus the URL's extension, so ".../x.pdf" with title "Report.doc" becomes
     * ".../fileId/Report.pdf".
     */
    private void startDownloadTask(String url) {
        String extension = url.substring(url.lastIndexOf(".") + 1);
        TaskBean taskBean = new TaskBean();
        taskBean.setId(fileId);
        taskBean.setTitle(document.getTitle());
        taskBean.setType(0);
        taskBean.setFormat(document.getFormat());
        taskBean.setPath(ApiConfig.defaultBaseUrl + fileId + "/" + FileUtils.stripExtension(document.getTitle()) + "." + extension);
        taskBean.setDownloadUrl(url);
        taskBean.setUpdateTime(System.currentTimeMillis());
        BookRepository.getInstance().saveTaskBean(taskBean);
        Intent intent = new Intent(this, TaskService.class);
        intent.putExtra("fId", fileId);
        startService(intent);
    }

    /**
     * Parses the recall result into the recommendation list for the adapter and the success
     * dialog, then reports the show against the first recommend info; any parse or reporting error
     * is only printed.
     */
    private void parseRecommendJson(String response) {
        if (StringUtils.isEmpty(response)) return;
        try {
            Gson gson = new Gson();
            List<RecommendDocument> recommendDocumentList = gson.fromJson(response, new TypeToken<List<RecommendDocument>>() {
            }.getType());
            recommendDocuments = new ArrayList<>();
            recommendDocuments.addAll(recommendDocumentList);
            documentAdapter.setRecommendData(recommendDocuments, recommendInfos);
            RecommendTracker.reportShow(recommendInfos.get(0), recommendDocuments, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every download that needs the server goes through here: after storage permission is granted
     * it shows loading and requests the download URL, whose result arrives under the
     * getFileDownUrl tag.
     */
    private void checkStoragePermission() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.showToast(DocumentDetailsActivity.this, "存储权限授权失败，无法完成下载");
            }

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                LoadingDialog.showLoading(DocumentDetailsActivity.this, "", true);
                HttpClientUtils.getFileDownUrl(fileId, document.getSite(), DocumentDetailsActivity.this);
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    private boolean isLoggedIn() {
        // Logged in means only that ApiConfig.accessToken is not empty; UserSession.isLoggedIn is
        // a separate check used elsewhere in this class.
        return !StringUtils.isEmpty(ApiConfig.accessToken);
    }

    /**
     * Returns true when it had to start quick login, so callers return at once.
     */
    private boolean ensureLoggedIn() {
        if (StringUtils.isEmpty(ApiConfig.accessToken)) {
            LoginActivity.quickLogin(this);
            return true;
        }
        return false;
    }

    private void dismissInfoMenu() {
        if (infoMenuDialog != null) {
            infoMenuDialog.dismiss();
            infoMenuDialog = null;
        }
    }


    private void showShareDialog() {
        if (shareInfo != null && searchFlag == 0) {
            shareInfo.setFlag(searchFlag);
            shareInfo.setWebURL(fileId);
            shareInfo.setThumImageURL(document.getFileSmallPic());
        }
        shareDialog = new ShareDialog(DocumentDetailsActivity.this, shareInfo);
        shareDialog.show();
    }

    private void collectDocument() {
        if (ensureLoggedIn()) {
            return;
        }
        LoadingDialog.showLoading(this, "", true);
        HttpClientUtils.collectFile(fileId, this);
    }

    /**
     * The response is always cast to ApiException. Failures that only refresh data (pre-download
     * URL, member details, coupons) issue the same request again for as long as the activity is
     * alive.
     */
    @Override
    public void onFailure(Object response, String tag) {
        ApiException apiException = (ApiException) response;
        switch (tag) {
            case "content/getFileDetailNoTdk":
                LoadingDialog.dismissLoading();
                // The views are checked for null because the response may arrive after unbind in
                // onDestroy.
                if (image != null && listDocument != null) {
                    listDocument.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(this, apiException.getEmsg());
                break;
            case "content/getFileDownUrl":
                LoadingDialog.dismissLoading();
                EventReporter.reportDownResult(this, document, 0);
                if (buttonDownloadImmediately != null) {
                    // Brings back the download button, which getFileDownUrl success hides, so the
                    // user can try again.
                    buttonDownloadImmediately.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(this, apiException.getEmsg());
                break;
            case "content/collect/file":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(this, apiException.getEmsg());
                break;
            case "content/fileSendEmail/sendCorpusDownloadMail":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(this, apiException.getEmsg());
                break;
            case "app/getCsConfigUrl":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(this, apiException.getEmsg());
                break;
            case "content/sendmail/findFile":
                LoadingDialog.dismissLoading();
                // This error code makes the find-document dialog show its own error message; other
                // codes show the server text.
                if (apiException.getEcode().equals("401102")) {
                    lookForDocumentDialog.showErrorMessage();
                } else {
                    ToastUtils.showToast(this, apiException.getEmsg());
                }
                break;
            case "content/getPreFileDownUrl":
                if (isLoggedIn() && document != null && !isDestroyed()) {
                    HttpClientUtils.getPreFileDownUrl(fileId, document.getSite(), this);
                }
                break;
            case "rights/vip/allMemberDetail":
                if (!isDestroyed()) {
                    HttpClientUtils.getAllMemberDetail(this);
                }
                break;
            case "rights/sale/queryPersonal":
                if (!isDestroyed()) {
                    HttpClientUtils.getPersonalCoupons(0, document.getProductPrice(), this);
                }
                break;
            case "order/create/orderInfo":
                // An order failure is saved to the server and reported as an empty order and a
                // failed payment, with the coupon details that were in use.
                HttpClientUtils.feedbackMessage(apiException.getEmsg(), "order/create/orderInfo", this);
                EventReporter.reportCreateOrder(this, "");
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(this, apiException.getEmsg());
                EventReporter.reportPayFileResult(this, document, 0, orderNo, payType, payPrice, couponVid, couponContent);
                break;
        }
    }

    @Override
    public void onBuyVipClicked() {
        if (searchFlag == 0) {
            if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                BuyDownloadPrivilegeActivity.start(this, 4, document);
            } else {
                OpenVipActivity.start(this, fileId,
                        document.getProductType() == 4 ? document.getTitle() : "",
                        document.getUserFileType(),
                        document.getUserFilePrice());
            }
        } else {
            BuyDownloadPrivilegeActivity.start(this, 4, document);
        }
    }

    @Override
    public void onNoCouponSelected() {
        couponDialog.dismiss();
        selectedCouponIndex = -1;
        applyCoupon(selectedCouponIndex);
    }

    /**
     * Dispatches on the pre-download checkStatus: 10 opens VIP, 13 shows the download dialog, 8
     * shows the pay dialog, 17 opens the find-document dialog for an eligible VIP or opens VIP,
     * and 0 looks at consumeStatus. Missing info or any other status goes straight to the
     * permission check and URL request.
     */
    public void startDownload() {
        if (ensureLoggedIn()) {
            return;
        }
        if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 10) {
            openVipPage();
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 13) {
            showDownloadDialog(fileDownloadInfo.getCheckStatus());
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 8) {
            showPayDialog();
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 17 && document != null && document.getSite() == 0) {
            if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                lookForDocumentDialog = new LookForDocumentDialog(this, this);
                lookForDocumentDialog.show();
            } else if (officeVipDetail2 != null && officeVipDetail2.isVip()) {
                lookForDocumentDialog = new LookForDocumentDialog(this, this);
                lookForDocumentDialog.show();
            } else {
                openVipPage();
            }
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 17 && vipMemberDetail != null && vipMemberDetail.isVip()) {
            lookForDocumentDialog = new LookForDocumentDialog(this, this);
            lookForDocumentDialog.show();
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 17) {
            openVipPage();
        } else if (fileDownloadInfo != null && fileDownloadInfo.getCheckStatus() == 0) {
            // consumeStatus 2 asks for confirmation first, and 7 with a local copy opens it;
            // everything else requests the download URL.
            if (fileDownloadInfo.getConsumeStatus() == 2) {
                showDownloadDialog(fileDownloadInfo.getCheckStatus());
            } else if (fileDownloadInfo.getConsumeStatus() == 7 && downloadedFile != null) {
                openDocument();
            } else {
                checkStoragePermission();
            }
        } else {
            checkStoragePermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEvent(KeyValuePair event) {
        switch (event.getKey()) {
            // Mirrors the success branch of payHandler, so both payment paths continue into the
            // download the same way.
            case "wechat_pay_success":
                paidFlag = true;
                payDialog.dismiss();
                EventReporter.reportPayFileResult(this, document, 1, orderNo, payType, payPrice, couponVid, couponContent);
                LoadingDialog.dismissLoading();
                checkStoragePermission();
                break;
            case "wechat_pay_fail":
                if (selectedCouponIndex > -1 && coupons.size() > 0) {
                    coupons.remove(selectedCouponIndex);
                    if (selectedCouponIndex >= coupons.size()) selectedCouponIndex = 0;
                    if (couponDialog != null) couponDialog.refreshCoupons();
                }
                EventReporter.reportPayFileResult(this, document, 0, orderNo, payType, payPrice, couponVid, couponContent);
                break;
            case "downloadProgressUpdate":
                TaskBean bean = (TaskBean) event.getValue();
                // Progress events for other files are ignored, because every open detail page
                // receives them.
                if (bean == null || !fileId.equals(bean.getId()))
                    break;
                if (bean.getStatus() == 2) {
                    if (downloadPopup != null) {
                        downloadPopup.dismiss();
                    }
                    EventReporter.reportModuleView(this, "downSucCon", "下载成功弹窗");
                    ToastUtils.showToast(this, "下载成功");
                    findDownloadedFile();
                    buttonDownloadImmediately.setVisibility(View.GONE);
                    buttonOpenDocument.setVisibility(View.VISIBLE);
                    buttonSendDocument.setVisibility(View.VISIBLE);
                    // A first download shows the success dialog, a download just paid for shows it
                    // once and clears paidFlag, and a repeat download opens the file directly.
                    if (fileDownloadInfo.getConsumeStatus() != 7) {
                        new DownloadSuccessfulDialog(this, recommendDocuments, navigationConfigs, this).show();
                    } else if (paidFlag) {
                        new DownloadSuccessfulDialog(this, recommendDocuments, navigationConfigs, this).show();
                        paidFlag = false;
                    } else {
                        openDocument();
                    }
                    // Marked as consumed locally so that later taps open or send the file without
                    // asking the server again.
                    fileDownloadInfo.setConsumeStatus(7);
                    documentAdapter.updateDownloadState(fileDownloadInfo, vipMemberDetail, officeVipDetail2, downloadedFile);
                } else if (bean.getStatus() == 3) {
                    if (downloadPopup != null) {
                        downloadPopup.dismiss();
                    }
                    ToastUtils.showToast(this, "下载失败，请重试");
                    // After a failure, open shows if the file was already consumed or the uploader
                    // has a local copy; otherwise download shows again.
                    if ((fileDownloadInfo != null && fileDownloadInfo.getConsumeStatus() == 7) || (downloadedFile != null && UserSession.getInstance().getUserInfo().getId().equals(document.getUid()))) {
                        buttonOpenDocument.setVisibility(View.VISIBLE);
                    } else {
                        buttonDownloadImmediately.setVisibility(View.VISIBLE);
                    }
                }
                break;

            default:
        }
    }

    @Override
    public void onOpenVipClick() {
        payDialog.dismiss();
        openVipPage();
    }

    @Override
    public void onDownloadClicked() {
        checkStoragePermission();
    }

    @Override
    public void onOpenDocument() {
        EventReporter.reportFileDownClick(this, "readFileClick", "下载成功立即阅读", document);
        openDocument();
    }

    @Override
    public void onSearch(String email) {
        this.email = email;
        HttpClientUtils.sendFindFileMail(fileId, email, document.getSite(), this);
    }

    @Override
    public void onAddToFolder() {
        EventReporter.reportUserNormalClick(this, "openFileFolderClick", "下载成功打开文件夹", document);
        startActivity(new Intent(this, MainActivity.class).putExtra("currentItem", 1));
    }

    @Override
    public void onCouponClick() {
        showCouponDialog();
    }

    @Override
    public void onPay(String payType) {
        EventReporter.reportPayFileClick(this, document);
        this.payType = payType;
        LoadingDialog.showLoading(this, "正在加载", true);
        HttpClientUtils.createOrder(fileId, "1", payType, document.getSite(), couponVid, selectedSvuId, null, this);
    }

    @Override
    public void onCouponSelected(int selectedCouponIndex) {
        couponDialog.dismiss();
        this.selectedCouponIndex = selectedCouponIndex;
        applyCoupon(selectedCouponIndex);
    }

    /**
     * Despite its name this stores the adapter's video player and orientation helper, so that
     * pause, resume, back and destroy can control playback.
     */
    public void setCoupon(SampleCoverVideo videoPlayer, OrientationUtils orientationUtils) {
        this.videoPlayer = videoPlayer;
        this.orientationUtils = orientationUtils;
    }

    @Override
    public void onSuccess(Object response, String tag) {
        switch (tag) {
            case "content/getFileDetailNoTdk":
                LoadingDialog.dismissLoading();
                detailResponse = (DocumentDetailResp) response;
                bindDocumentDetail(detailResponse, response.toString());

                // Comments and labels are requested only after the adapter exists, because their
                // results are pushed into it.
                HttpClientUtils.getDocumentComments(fileId, this);
                HttpClientUtils.getCommentLabels(fileId, this);
                break;
            case "content/getPreFileDownUrl":
                FileDownloadResp downloadResp = (FileDownloadResp) response;
                fileDownloadInfo = downloadResp.getData();
                // Member details are always refreshed after the download info, so
                // refreshActionButtons sees both together.
                HttpClientUtils.getAllMemberDetail(this);
                break;
            case "rights/vip/allMemberDetail":
                AllMemberDetailResp resp = (AllMemberDetailResp) response;
                List<VipMemberDetail> vips = resp.getData();
                // Later entries with the same scope overwrite earlier ones, and a scope that is
                // missing keeps the value from a previous response.
                for (VipMemberDetail vipDetail : vips) {
                    if ("MASTER".equals(vipDetail.getScope())) {
                        vipMemberDetail = vipDetail;
                    } else if ("OFFICE".equals(vipDetail.getScope())) {
                        officeVipDetail2 = vipDetail;
                    }
                }
                documentAdapter.updateDownloadState(fileDownloadInfo, vipMemberDetail, officeVipDetail2, downloadedFile);
                refreshActionButtons();
                break;
            case "recommend/config/info":
                RecommendResponse recommendResponse = (RecommendResponse) response;
                recommendInfos.addAll(recommendResponse.getData());
                loadRecommendInfos();
                break;
            case "api/v0/recom/recall?":
                parseRecommendJson(response.toString());
                break;
            case "rights/sale/queryPersonal":
                couponResponse = (CouponResp) response;
                // Replaces the list reference; a coupon dialog created earlier was built with the
                // list it had then.
                coupons = couponResponse.getData().getList();
                break;
            case "order/create/orderInfo":
                LoadingDialog.dismissLoading();
                CreateOrderResp orderResp = (CreateOrderResp) response;
                PayInfoBean data = orderResp.getData();
                orderNo = data.getOrderNo();
                payPrice = data.getPayPrice();
                // "alipay" reports through payHandler; any other type goes to the other helper,
                // whose result returns as an EventBus event.
                if (payType.equals("alipay")) {
                    PayHelper.payByAlipay(this, data, payHandler);
                } else {
                    PayHelper.payByWechat(this, data);
                }
                EventReporter.reportCreateOrder(this, orderNo);
                break;
            case "app/getCsConfigUrl":
                LoadingDialog.dismissLoading();
                DataStringResp dataStringResp = (DataStringResp) response;
                ApiConfig.shareLinkUrl = dataStringResp.getData();
                Intent intent = new Intent(DocumentDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("url", dataStringResp.getData());
                startActivity(intent);
                break;
            case "content/collect/file":
                LoadingDialog.dismissLoading();
                // The assignment flips collected and tests the new value, so true means the
                // document was just collected.
                if (collected = !collected) {
                    ToastUtils.showToast(this, "收藏成功");
                } else {
                    ToastUtils.showToast(this, "取消收藏成功");
                }
                if (document != null) document.setHasCollect(collected);
                updateCollectionIcon(collected);
                EventBus.getDefault().post(new KeyValuePair("collectionUpdate", "collectionUpdate"));
                break;
            case "comment/zc/getUserFileZcState":
                CollectStatusResp statusResp = (CollectStatusResp) response;
                collected = statusResp.getData().isHasCollect();
                updateCollectionIcon(collected);
                break;
            case "content/fileSendEmail/sendCorpusDownloadMail":
                LoadingDialog.dismissLoading();
                sendEmailDialog.dismiss();
                showEmailSentDialog();
                break;
            case "content/sendmail/findFile":
                LoadingDialog.dismissLoading();
                lookForDocumentDialog.dismiss();
                showEmailSentDialog();
                break;

            case "content/getFileDownUrl":
                LoadingDialog.dismissLoading();
                FileDownloadResp dResp = (FileDownloadResp) response;
                FileDownloadInfo downloadInfo = dResp.getData();
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                // A download starts only when the pre-download info already exists and the fresh
                // response has checkStatus 0 with a non-empty URL; checkStatus 1 shows the
                // download-limit dialog, and anything else shows the server's message.
                if (fileDownloadInfo != null && downloadInfo.getCheckStatus() == 0 && !StringUtils.isEmpty(downloadInfo.getFileDownUrl())) {
                    EventReporter.reportDownResult(this, document, 1);
                    ToastUtils.showToast(this, "添加至下载任务中");
                    if (downloadPopup == null) {
                        downloadPopup = new ToastPopupWindow(this);
                    }
                    // The progress popup stays up until the downloadProgressUpdate event for this
                    // file reports status 2 or 3.
                    downloadPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    buttonOpenDocument.setVisibility(View.GONE);
                    buttonDownloadImmediately.setVisibility(View.GONE);
                    startDownloadTask(downloadInfo.getFileDownUrl());
                } else {
                    EventReporter.reportDownResult(this, document, 0);
                    if (fileDownloadInfo != null && downloadInfo.getCheckStatus() == 1) {
                        showDownloadLimitDialog();
                    } else {
                        ToastUtils.showToast(this, downloadInfo.getCheckMsg());
                    }
                }
                break;
            case "app/getShareInfo":
                LoadingDialog.dismissLoading();
                ShareInfoResp shareInfoResp = (ShareInfoResp) response;
                shareInfo = shareInfoResp.getData();
                showShareDialog();
                break;

            case "comment/lable/hotDataList":
                CommentLableResp labelResp = (CommentLableResp) response;
                if (labelResp != null && labelResp.getData().size() > 0) {
                    documentAdapter.setCommentLabels(labelResp.getData());
                }
                break;
            case "comment/eval/dataList":
                DocumentCommentResp commentResp = (DocumentCommentResp) response;
                if (commentResp != null && commentResp.getData() != null && commentResp.getData().getRows().size() > 0) {
                    documentAdapter.setComments(commentResp.getData());
                }
                break;
            default:
        }
    }

    /**
     * Fills the page from the detail response and starts the follow-up requests: coupons for
     * product type 5, recommendations, and pre-download info when logged in.
     */
    private void bindDocumentDetail(DocumentDetailResp resp, String response) {
        image.setVisibility(View.GONE);
        listDocument.setVisibility(View.VISIBLE);
        detailBean = resp.getData();
        document = detailBean.getFileInfo();
        transcodeInfo = detailBean.getTranscodeInfo();
        // Stores the site in searchFlag in the same step; later share, search and VIP decisions
        // read that field.
        if ((searchFlag = document.getSite()) == 0) {
            tvSearchTip.setText("搜索精品办公资料");
        } else {
            tvSearchTip.setText("搜索海量优质资料");
        }
        EventReporter.reportNormalPageView(this);
        EventReporter.reportFileDetailPageView(this, document);
        initDocumentList();
        if (document.getProductType() == 5 && !StringUtils.isEmpty(ApiConfig.accessToken)) {
            HttpClientUtils.getPersonalCoupons(0, document.getProductPrice(), this);
        }
        loadRecommendations();
        if (isLoggedIn() && document != null) {
            HttpClientUtils.getPreFileDownUrl(fileId, document.getSite(), this);
        }
        // Without a session the member-based refresh never runs, so the buttons are chosen here
        // from the product type alone, with a fixed 0.8 VIP price.
        if (!UserSession.getInstance().isLoggedIn()) {
            if (document.getProductType() == 3) {
                buttonOpenVip.setVisibility(View.VISIBLE);
            } else if (document.getProductType() == 5) {
                llPrice.setVisibility(View.VISIBLE);
                buttonDownloadImmediately.setVisibility(View.VISIBLE);
                tvDocmentPrice.setText(document.getProductPrice());
                if (document.getVipDiscountFlag() == 1) {
                    tvVipPrice.setVisibility(View.VISIBLE);
                    tvVipPrice.setText("vip价￥" + FileUtils.roundValue(document.getProductPrice(), 0.8));
                }
            } else if (document.getProductType() == 1 || document.getProductType() == 4) {
                buttonDownloadImmediately.setVisibility(View.VISIBLE);
            }
        }
        HttpClientUtils.reportBrowse(fileId, document.getUid(), this);
    }

    private void updateCollectionIcon(boolean collected) {
        if (collected) {
            imageCollection.setImageResource(R.drawable.icon_collection_pressed);
        } else {
            imageCollection.setImageResource(R.drawable.icon_collection_normal);
        }
    }


    @Override
    public void onShareTargetSelected(View view, int index) {
        dismissInfoMenu();
        switch (index) {
            case 1:
                showInfoMenu(2);
                break;
            case 2:
                if (document != null) {
                    HttpClientUtils.getShareInfo(fileId, document.getTitle(), DocumentDetailsActivity.this);
                }
                break;
            case 3:
                shareToApp(1);
                break;
            case 4:
                shareToApp(0);
                break;
            case 5:
                openDocument();
                break;
            case 6:
                if (ensureLoggedIn()) {
                    return;
                }
                startActivity(new Intent(this, FeedbookActivity.class).putExtra("fId", fileId));
                break;
            case 7:
                showSendEmailDialog();
                break;
        }
    }

    @Override
    public void onSendDocument() {
        showInfoMenu(2);
    }

    /**
     * For a VIP with a PAY_DISCOUNT point the value is read as a percentage, so "85" gives 0.85 of
     * the price; if the value does not parse, the factor stays 1. Non-members see a fixed 0.8
     * factor, and without the discount flag the plain price is shown.
     */
    private void setVipPriceText(TextView tvVipPrice) {
        if (document.getVipDiscountFlag() == 1) {
            if (document.getSite() == 0) {
                if (officeVipDetail2 != null && officeVipDetail2.isVip()) {
                    double discount = 1;
                    // If several points carry the code, the last one that parses wins.
                    for (MemberPoint point : officeVipDetail2.getMemberPointList()) {
                        if ("PAY_DISCOUNT".equals(point.getCode())) {
                            try {
                                discount = Double.parseDouble(point.getValue()) / 100;
                            } catch (Exception e) {
                            }
                        }
                    }
                    tvVipPrice.setText("VIP价￥" + FileUtils.roundValue(document.getProductPrice(), discount));
                } else if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                    double discount = 1;
                    for (MemberPoint point : vipMemberDetail.getMemberPointList()) {
                        if ("PAY_DISCOUNT".equals(point.getCode())) {
                            try {
                                discount = Double.parseDouble(point.getValue()) / 100;
                            } catch (Exception e) {
                            }
                        }
                    }
                    tvVipPrice.setText("VIP价￥" + FileUtils.roundValue(document.getProductPrice(), discount));
                } else {
                    tvVipPrice.setText("vip价￥" + FileUtils.roundValue(document.getProductPrice(), 0.8));
                }
            } else {
                if (vipMemberDetail != null && vipMemberDetail.isVip()) {
                    double discount = 1;
                    for (MemberPoint point : vipMemberDetail.getMemberPointList()) {
                        if ("PAY_DISCOUNT".equals(point.getCode())) {
                            try {
                                discount = Double.parseDouble(point.getValue()) / 100;
                            } catch (Exception e) {
                            }
                        }
                    }
                    tvVipPrice.setText("VIP价￥" + FileUtils.roundValue(document.getProductPrice(), discount));
                } else {
                    tvVipPrice.setText("vip价￥" + FileUtils.roundValue(document.getProductPrice(), 0.8));
                }
            }

        } else {
            tvVipPrice.setText("VIP价￥" + document.getProductPrice());
        }
    }

    /**
     * The only way this class shows to open the page: it passes the file ID as the "fid" extra
     * that initViews reads.
     */
    public static void launch(Context context, String fid) {
        context.startActivity(new Intent(context, DocumentDetailsActivity.class).putExtra("fid", fid));
    }

}
