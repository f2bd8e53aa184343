/*
 * Hosts two pages, IshareMainStackFragment and IshareOfficeFragment, in a ViewPager under a pair
 * of title tabs. currentPage decides which tab is highlighted. Both tab taps and swipes set it and
 * then call updateTabs, which restyles the titles and moves the pager. The layout is inflated,
 * bound and set up only once and rootView is kept, so a re-created view reuses the same pages. A
 * visitor id is requested when none is stored yet.
 */
package com.taldania.ishare.activity.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.retrofit.bean.response.DataStringResp;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.utils.StringUtils;

import h.k.e.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class FindPageFragment extends BaseFragment {

    /**
     * 0 selects the main-stack tab; any other value selects the office tab.
     */
    public int currentPage = 0;
    private List<Fragment> fragments;
    private View rootView;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    private PageAdapter pagerAdapter;
    @BindView(R.id.tv_ishare_main_stack)
    TextView tvIshareMainStack;
    @BindView(R.id.tv_ishare_office)
    TextView tvIshareOffice;

    /**
     * Called once from onCreateView after ButterKnife has bound vpContent and both tabs.
     */
    private void initPages() {
        vpContent.setOffscreenPageLimit(1);

        // Anonymous users are identified to the recommendation service by the visitor id stored
        // under visitIdKey, which the home pages read.
        if (StringUtils.isEmpty(PreferenceHelper.getInstance().getString(ApiConfig.visitIdKey))) {
            // Only a successful response stores the id, and failures are ignored, so the request
            // is sent again on the next first-time setup.
            HttpClientUtils.getVisitorId(new Callback() {
                @Override
                public void onSuccess(Object o, String tag) {
                    PreferenceHelper.getInstance().putString(ApiConfig.visitIdKey, ((DataStringResp) o).getData());
                }

                @Override
                public void onFailure(Object o, String tag) {
                }
            });
        }
        // The two page instances are created once here and getItem returns them.
        fragments = new ArrayList<>();
        fragments.add(new IshareMainStackFragment());
        fragments.add(new IshareOfficeFragment());

        pagerAdapter = new PageAdapter(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);

        // Runs before the listener is attached, so the first styling does not send a page-view
        // report.
        updateTabs();

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A tab tap also reaches here, because updateTabs calls setCurrentItem with a new
                // page. updateTabs then runs a second time with the page already current.
                EventReporter.reportNormalPageView(getActivity());
                currentPage = position;
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The selected title is 22sp and bold with its selected state set; the other is 17sp and
     * normal.
     */
    private void updateTabs() {
        if (currentPage == 0) {
            tvIshareMainStack.setSelected(true);
            tvIshareMainStack.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvIshareMainStack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

            tvIshareOffice.setSelected(false);
            tvIshareOffice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvIshareOffice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvIshareOffice.setSelected(true);
            tvIshareOffice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvIshareOffice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tvIshareMainStack.setSelected(false);
            tvIshareMainStack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvIshareMainStack.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        vpContent.setCurrentItem(currentPage, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is returned as is, which keeps the earlier bindings and pages.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data_base, container, false);
            ButterKnife.bind(this, rootView);
            initPages();
        }
        return rootView;
    }

    @OnClick({R.id.tv_ishare_main_stack, R.id.tv_ishare_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ishare_main_stack:
                currentPage = 0;
                updateTabs();
                break;
            case R.id.tv_ishare_office:
                currentPage = 1;
                updateTabs();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessage3(Message msg) {
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     * The empty destroyItem keeps pages attached when they leave the offscreen limit.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // 不销毁页面
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
