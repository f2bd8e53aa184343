/*
 * Builds three MyCouponFragment pages, giving each its position as the "type" argument, shows them
 * in a ViewPager and links a TabLayout to it, then names each tab from TITLES.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.fragment.MyCouponFragment;
import com.taldania.ishare.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons: one MyCouponFragment page per coupon state, passed as the "type" argument
 * (0 unused, 1 used, 2 expired).
 */
public class MyCouponActivity extends BaseActivity {

  private static final String[] TITLES = {"未使用", "已使用", "已过期"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_coupon);
    setTitleText("我的优惠券");
    List<Fragment> fragments = new ArrayList<>();
    // The loop index is both the page position and the type, so TITLES order must match the type
    // codes: index 2 is 已过期 and type 2.
    for (int type = 0; type < TITLES.length; type++) {
      MyCouponFragment fragment = new MyCouponFragment();
      Bundle args = new Bundle();
      args.putInt("type", type);
      fragment.setArguments(args);
      fragments.add(fragment);
    }
    ViewPager vpContent = findViewById(R.id.vp_content);
    vpContent.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments));
    TabLayout tabLayout = findViewById(R.id.tab_layout);
    tabLayout.setupWithViewPager(vpContent);
    // Titles are set after setupWithViewPager, because that call builds the tabs from the adapter.
    for (int i = 0; i < TITLES.length; i++) {
      tabLayout.getTabAt(i).setText(TITLES[i]);
    }
  }
}
