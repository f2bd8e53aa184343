/*
 * Non-cancelable upsell dialog for a document. onCreate fills in the privilege count from the
 * member detail's point list. The open button dismisses the dialog and starts OpenVipActivity with
 * the document's id, user file type and price, while the close icon only dismisses. memberDetail
 * is read in onCreate and document in onClick, so both must be non-null for those paths.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;

import java.util.List;

public class OpenVipDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView officeNumView;
    private VipMemberDetail vipDetail;
    private VipMemberDetail memberDetail;
    /**
     * The document whose details are forwarded to the VIP screen.
     */
    private DocumentBean document;

    public OpenVipDialog(@NonNull Context context, DocumentBean documentBean, VipMemberDetail vipDetail, VipMemberDetail memberDetail) {
        super(context);
        this.context = context;
        this.document = documentBean;
        this.vipDetail = vipDetail;
        this.memberDetail = memberDetail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_vip:
                // The dialog is dismissed before the activity starts, so it does not stay over the
                // caller's window.
                dismiss();
                // fromStatus is the document's user file type. The title is sent as the name only
                // for product type 4 and is empty otherwise.
                int fromStatus = document.getUserFileType();
                String fileName = "";
                if (document.getProductType() == 4){
                    fileName = document.getTitle();
                }
                OpenVipActivity.start(context, document.getId(), fileName, fromStatus, document.getUserFilePrice());
                break;
            case R.id.icon_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip, null);
        officeNumView = (TextView) view.findViewById(R.id.tv_office_num);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back does not close the dialog; only the two buttons do.
        setCancelable(false);

        // Every point is scanned for the PREVILEGE_NUM code, and its value is shown with the 个
        // suffix. If several points match, the last one wins; if none match, the layout's default
        // text stays.
        List<MemberPoint> memberPointList = memberDetail.getMemberPointList();
        for (MemberPoint memberPoint : memberPointList){
            if ("PREVILEGE_NUM".equals(memberPoint.getCode())){
                officeNumView.setText(memberPoint.getValue() + "个");
            }
        }

        view.findViewById(R.id.open_vip).setOnClickListener(this);
        view.findViewById(R.id.icon_close).setOnClickListener(this);
    }
}
