/*
 * Shows the user's two membership tiers, scope MASTER and scope OFFICE, with avatar and nickname
 * from the cached session and privilege counts and end dates from a member-detail request.
 * onCreate fills the user fields, opens a loading dialog and starts the request. onSuccess keeps
 * one detail per scope and fills the texts, while onFailure only closes the dialog. Tapping the
 * office row shows a masking layer when the loaded office detail is not VIP, and tapping the layer
 * hides it.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.model.MemberPoint;
import com.taldania.ishare.retrofit.bean.model.UserInfo;
import com.taldania.ishare.retrofit.bean.model.VipMemberDetail;
import com.taldania.ishare.retrofit.bean.response.AllMemberDetailResp;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.widget.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import h.k.e.callback.Callback;

import java.util.List;

public class MyVipActivity extends BaseActivity implements Callback {
  @BindView(R.id.user_avatar1)
  CircleImageView userAvatar1;
  @BindView(R.id.user_name1)
  TextView userName1;
  @BindView(R.id.rv_end_date)
  TextView rvEndDate;
  @BindView(R.id.tv_main_vip_info)
  TextView tvMainVipInfo;
  @BindView(R.id.tv_open_vip)
  TextView tvOpenVip;
  @BindView(R.id.user_avatar2)
  CircleImageView userAvatar2;
  @BindView(R.id.user_name2)
  TextView userName2;
  @BindView(R.id.img_office_logo)
  ImageView imgOfficeLogo;
  @BindView(R.id.tv_office_num)
  TextView tvOfficeNum;
  @BindView(R.id.tv_isopen_office_vip)
  TextView tvIsopenOfficeVip;
  @BindView(R.id.ll_office_vip)
  RelativeLayout llOfficeVip;
  @BindView(R.id.rl_my_vip_masking)
  RelativeLayout rlMyVipMasking;
  private UserInfo userInfo;
  private VipMemberDetail masterDetail;
  private VipMemberDetail officeDetail;

  /**
   * Reads the avatar URL and nickname from the session's user info and puts the same values in
   * both cards.
   */
  private void initBackButton() {
    userInfo = UserSession.getInstance().getUserInfo();
    Glide.with(this).load(userInfo.getPhotoPicURL()).into(userAvatar1);
    Glide.with(this).load(userInfo.getPhotoPicURL()).into(userAvatar2);
    userName1.setText(userInfo.getNickName());
    userName2.setText(userInfo.getNickName());
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    LoadingDialog.dismissLoading();
    List<VipMemberDetail> memberDetailList = ((AllMemberDetailResp) result).getData();
    // If several details share a scope the last one wins, and details with other scopes are
    // ignored.
    for (VipMemberDetail memberDetail : memberDetailList) {
      if ("MASTER".equals(memberDetail.getScope())) {
        this.masterDetail = memberDetail;
      } else if ("OFFICE".equals(memberDetail.getScope())) {
        this.officeDetail = memberDetail;
      }
    }
    // A VIP main tier hides the open-VIP button and shows its privilege count and end date;
    // otherwise the button shows alongside the promotional text.
    if (masterDetail.isVip()) {
      tvOpenVip.setVisibility(View.GONE);
      List<MemberPoint> memberPoints = masterDetail.getMemberPointList();
      // Only the PREVILEGE_NUM point sets the text: with several such points the last value shows,
      // and with none the layout's text stays.
      for (MemberPoint memberPoint : memberPoints) {
        if ("PREVILEGE_NUM".equals(memberPoint.getCode())) {
          tvMainVipInfo.setText("爱问共享全站下载特权：" + memberPoint.getValue() + "个");
        }
      }
      rvEndDate.setText("到期时间：" + FileUtils.formatDate(masterDetail.getEndDate()));
    } else {
      tvOpenVip.setVisibility(View.VISIBLE);
      tvMainVipInfo.setText("每日最低仅需0.27元，尊享海量权威资料");
    }
    if (officeDetail.isVip()) {
      List<MemberPoint> memberPoints = officeDetail.getMemberPointList();
      for (MemberPoint memberPoint : memberPoints) {
        if ("PREVILEGE_NUM".equals(memberPoint.getCode())) {
          tvOfficeNum.setText("爱问办公下载特权：" + memberPoint.getValue() + "个");
        }
      }
      tvIsopenOfficeVip.setText("到期时间：" + FileUtils.formatDate(officeDetail.getEndDate()));
    } else {
      tvOfficeNum.setText("爱问办公下载特权：0个");
      tvIsopenOfficeVip.setText("到期时间：未开通");
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    // The texts keep whatever the layout set; only the loading dialog opened in onCreate is
    // closed.
    LoadingDialog.dismissLoading();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_vip);
    ButterKnife.bind(this);
    setTitleText("我的VIP");
    // User fields are filled from the session at once, before the request returns.
    initBackButton();
    LoadingDialog.showLoading(this, "正在加载", true);
    HttpClientUtils.getAllMemberDetail(this);

  }

  @OnClick({R.id.tv_open_vip, R.id.rl_my_vip_masking, R.id.ll_office_vip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_open_vip:
        OpenVipActivity.start(this, "", "", 0, 0);
        break;
      case R.id.rl_my_vip_masking:
        rlMyVipMasking.setVisibility(View.GONE);
        break;
      case R.id.ll_office_vip:
        // Until onSuccess has stored an office detail, the tap does nothing.
        if (officeDetail != null && !officeDetail.isVip()) {
          rlMyVipMasking.setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
