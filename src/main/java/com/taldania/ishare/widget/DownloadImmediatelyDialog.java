/*
 * Shows a bottom dialog that summarises a document and the user's remaining download privileges,
 * then reports a download tap or a buy-privilege tap to a listener. The constructor binds the
 * views and stores the document, the mode and the two membership details. It runs loadQuotas
 * before refreshTipInfo because the tip text prints the cost and quotas that loadQuotas parses.
 * Mode 0 shows the download button and mode 13 shows the buy button. Any other mode sets no tip
 * text and leaves both buttons as the layout declares them.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;

public class DownloadImmediatelyDialog extends Dialog {

    private DownloadActionListener listener;
    @BindView(R.id.icon_vip_tag)
    ImageView iconVipTag;
    @BindView(R.id.button_close)
    ImageView buttonClose;
    @BindView(R.id.tv_download_tip_info)
    TextView tvDownloadTipInfo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.dialog_document_ll_title)
    TextView dialogDocumentLlTitle;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.button_buy_vip_privilege)
    TextView buttonBuyVipPrivilege;
    @BindView(R.id.dialog_download_immediately)
    TextView dialogDownloadImmediately;
    private DocumentBean document;
    private int mode;
    /**
     * The cost and both quotas stay 0 unless loadQuotas parses a value for them.
     */
    private int downloadCost;
    private int siteQuota;
    private int officeQuota;
    private VipMemberDetail siteVip;
    private VipMemberDetail officeVip;
    private Context context;

    public DownloadImmediatelyDialog(@NonNull Context context, DocumentBean document, int mode, VipMemberDetail siteVip, VipMemberDetail officeVip) {
        super(context, R.style.DialogStyleBottom);
        setContentView(R.layout.dialog_document_down);
        // setContentView has to come before this bind, which looks up the annotated views in the
        // dialog's window.
        ButterKnife.bind(this);
        this.context = context;
        this.document = document;
        this.mode = mode;
        this.siteVip = siteVip;
        this.officeVip = officeVip;

        loadQuotas();
        refreshTipInfo();
    }

    private void refreshTipInfo() {
        // Pins the window to the bottom of the screen at the full display width.
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
        ivIcon.setImageResource(FileUtils.getFileIcon(document.getFormat()));
        dialogDocumentLlTitle.setText(FileUtils.stripExtension(document.getTitle()));
        tvFileSize.setText("资料大小：" + document.getFileSize());

        // In mode 0, when getSite() is 0 and the office quota covers the cost, the office
        // privilege is shown; in every other case the site-wide one is shown. For example, an
        // office quota of 2 against a cost of 3 falls through to the site-wide text.
        if (mode == 0) {
            if (document.getSite() == 0) {
                if (officeQuota >= downloadCost) {
                    iconVipTag.setImageResource(R.drawable.icon_mine_office_vip);
                    tvDownloadTipInfo.setText("剩余" + officeQuota + "个办公下载特权，需要消耗" + downloadCost + "个");
                } else {
                    iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
                    tvDownloadTipInfo.setText("剩余" + siteQuota + "个全站下载特权，需要消耗" + downloadCost + "个");
                }
            } else {
                iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
                tvDownloadTipInfo.setText("剩余" + siteQuota + "个全站下载特权，需要消耗" + downloadCost + "个");
            }
            dialogDownloadImmediately.setVisibility(View.VISIBLE);
        } else if (mode == 13) {
            // Mode 13 chooses by membership, not by quota: a site VIP sees the site-wide quota and
            // top-up label, and anyone else with getSite() 0 sees the office ones.
            if (document.getSite() == 0) {
                if (siteVip != null && siteVip.isVip()) {
                    iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
                    tvDownloadTipInfo.setText("剩余" + siteQuota + "个全站下载特权，需要消耗" + downloadCost + "个");
                    buttonBuyVipPrivilege.setText("补充全站下载特权");
                } else {
                    iconVipTag.setImageResource(R.drawable.icon_mine_office_vip);
                    tvDownloadTipInfo.setText("剩余" + officeQuota + "个办公下载特权，需要消耗" + downloadCost + "个");
                    buttonBuyVipPrivilege.setText("补充办公下载特权");
                }
            } else {
                iconVipTag.setImageResource(R.drawable.icon_mine_ishare_vip);
                tvDownloadTipInfo.setText("剩余" + siteQuota + "个全站下载特权，需要消耗" + downloadCost + "个");
                buttonBuyVipPrivilege.setText("补充全站下载特权");
            }
            buttonBuyVipPrivilege.setVisibility(View.VISIBLE);
        }

    }

    public void setListener(DownloadActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.button_buy_vip_privilege, R.id.button_close, R.id.dialog_download_immediately})
    public void onViewClicked(View view) {
        // Each branch dismisses the dialog first. Close only dismisses, while buy and download
        // then notify the listener, which must already be set.
        switch (view.getId()) {
            case R.id.button_buy_vip_privilege:
                dismiss();
                listener.onBuyVipClicked();
                break;
            case R.id.button_close:
                dismiss();

                break;
            case R.id.dialog_download_immediately:
                dismiss();
                listener.onDownloadClicked();
                break;
            default:
                break;
        }
    }

    /**
     * A price or quota that is empty or not an integer is skipped, leaving its field at 0. If
     * several points carry PREVILEGE_NUM, the last one that parses wins, because each successful
     * parse overwrites the previous value.
     */
    private void loadQuotas() {
        if (!StringUtils.isEmpty(document.getProductPrice())) {
            try {
                downloadCost = Integer.parseInt(document.getProductPrice());
            } catch (Exception e) {
            }
        }
        if (officeVip != null) {
            //办公
            for (MemberPoint point : officeVip.getMemberPointList()) {
                if ("PREVILEGE_NUM".equals(point.getCode())) {
                    try {
                        officeQuota = Integer.parseInt(point.getValue());
                    } catch (Exception e) {
                    }
                }
            }

        }
        if (siteVip != null) {
            //全站
            for (MemberPoint point : siteVip.getMemberPointList()) {
                if ("PREVILEGE_NUM".equals(point.getCode())) {
                    try {
                        siteQuota = Integer.parseInt(point.getValue());
                    } catch (Exception e) {
                    }
                }
            }

        }
    }

    public interface DownloadActionListener {
        void onDownloadClicked();

        void onBuyVipClicked();
    }
}
