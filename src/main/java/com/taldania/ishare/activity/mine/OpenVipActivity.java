package com.taldania.ishare.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.fragment.IshareOfficeOpenVipFragment;
import com.taldania.ishare.activity.fragment.MainStackOpenVipFragment;
import com.taldania.ishare.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys VIP: page 0 is the office VIP (IshareOfficeOpenVipFragment), page 1 the main-site VIP
 * (MainStackOpenVipFragment). The fragments read the document context (file id, title, file
 * type and price) and the pager from the fields below. Extra "flag" 0 opens the office page.
 */
public class OpenVipActivity extends BaseActivity {

  public String fileId;
  public String fileTitle;
  public String documentTitle;
  public int userFileType;
  public int userFilePrice;
  public List<Fragment> fragments = new ArrayList<>();
  public ViewPager vpContent;
  /** Closes the privilege tip popup of VipPrivilegeAdapter; shared by both pages. */
  public CountDownTimer countDownTimer;

  public static void start(Context context, String fileId, String title, int userFileType, int userFilePrice) {
    context.startActivity(new Intent(context, OpenVipActivity.class)
        .putExtra("fileId", fileId)
        .putExtra("title", title)
        .putExtra("userFileType", userFileType)
        .putExtra("userFilePrice", userFilePrice));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_vip);
    setTitleText("开通VIP");
    fileId = getIntent().getStringExtra("fileId");
    fileTitle = getIntent().getStringExtra("title");
    documentTitle = fileTitle;
    userFileType = getIntent().getIntExtra("userFileType", 0);
    userFilePrice = getIntent().getIntExtra("userFilePrice", 0);

    fragments.add(new IshareOfficeOpenVipFragment());
    fragments.add(new MainStackOpenVipFragment());
    vpContent = findViewById(R.id.vp_content);
    vpContent.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments));
    TabLayout tabLayout = findViewById(R.id.tab_layout);
    tabLayout.setupWithViewPager(vpContent);
    tabLayout.getTabAt(0).setText("星河文档VIP");
    tabLayout.getTabAt(1).setText("全站VIP");
    if (getIntent().getIntExtra("flag", 4) != 0) {
      vpContent.setCurrentItem(1);
    }
  }
}
