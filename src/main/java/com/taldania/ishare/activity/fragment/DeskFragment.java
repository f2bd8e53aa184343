/*
 * Hosts two swipeable pages, the desktop list and the collection list, with text tabs that track
 * the current page. currentTab holds the selected index, and updateTabStyle restyles both tabs and
 * moves the pager to that index. The layout switch flips the shared layout preference and asks
 * both pages to rebuild their lists. The pager adapter writes the fragments it attaches back into
 * the fragments list, so the casts in the click handler reach the pages on screen. On resume it
 * shows today's reading time from preferences.
 */
package com.taldania.ishare.activity.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.BrowsingHistoryActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.utils.EventReporter;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.widget.DesktopPopupWindow;
import com.taldania.ishare.utils.DensityUtils;
import com.taldania.ishare.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskFragment extends Fragment {
    private View rootView;
    private Unbinder unbinder;
    /**
     * Views are bound by ButterKnife in onCreateView and cleared again by the unbinder in
     * onDestroyView.
     */
    @BindView(R.id.tv_desktop)
    TextView tvDesktop;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.iv_switch_layout)
    ImageView ivSwitchLayout;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.iv_histroy)
    ImageView ivHistroy;
    @BindView(R.id.tv_reading_time)
    TextView tvReadingTime;
    private DesktopPopupWindow morePopup;
    private DeskPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, 0 for desktop and 1 for collection; set by tab taps and page
     * swipes.
     */
    public int currentTab = 0;
    /**
     * Page 0 is a DesktopFragment and page 1 a CollectionFragment; onViewClicked casts by these
     * positions.
     */
    private List<Fragment> fragments;
    private long readingTimeMillis = 0;
    /**
     * Set to today's date as yyyy-MM-dd in initViews and used as the preference key for today's
     * reading time, which the readers add to.
     */
    public static String currentDate = DateUtils.formatNow("yyyy-MM-dd");

    private void initViews() {
        // Refreshed on every view creation so a view built after midnight uses the new day's key.
        currentDate = DateUtils.formatNow("yyyy-MM-dd");
        // The icon shows the current layout: flow for the grid (the default true), list otherwise.
        if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
            ivSwitchLayout.setImageResource(R.drawable.icon_desk_flow);
        } else {
            ivSwitchLayout.setImageResource(R.drawable.icon_desk_list);
        }
        //初始化Adapter
        vpContent.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        fragments.add(new DesktopFragment());
        fragments.add(new CollectionFragment());
        // Child fragment manager, so the pages belong to this fragment.
        pagerAdapter = new DeskPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reported on every page change before the tab state is updated.
                EventReporter.reportNormalPageView(getActivity());
                currentTab = position;
                updateTabStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateTabStyle() {
        // The selected tab gets 18sp bold in color_333, and the other 15sp normal in color_666.
        if (currentTab == 0) {
            tvDesktop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvDesktop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvDesktop.setTextColor(getResources().getColor(R.color.color_333));
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCollection.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCollection.setTextColor(getResources().getColor(R.color.color_333));
            tvDesktop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvDesktop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvDesktop.setTextColor(getResources().getColor(R.color.color_666));
        }
        // Smoothly moves the pager to the selected tab, so tab taps and swipes end in the same
        // state.
        vpContent.setCurrentItem(currentTab, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_desk, container, false);
        // Binding must come before initViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs once and the unbinder is then dropped, so a repeat call skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @OnClick({R.id.iv_switch_layout, R.id.tv_desktop, R.id.iv_more, R.id.tv_collection, R.id.iv_histroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips the stored layout flag and icon, then has both pages rebuild their lists so
            // they match the new layout.
            case R.id.iv_switch_layout:
                if (PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true)) {
                    PreferenceHelper.getInstance().putBoolean(ApiConfig.layoutTypeKey, false);
                    ivSwitchLayout.setImageResource(R.drawable.icon_desk_list);
                } else {
                    PreferenceHelper.getInstance().putBoolean(ApiConfig.layoutTypeKey, true);
                    ivSwitchLayout.setImageResource(R.drawable.icon_desk_flow);
                }
                ((DesktopFragment) fragments.get(0)).setupRecyclerView();
                ((CollectionFragment) fragments.get(1)).refreshAdapter();
                break;
            case R.id.tv_desktop:
                currentTab = 0;
                updateTabStyle();
                break;
            case R.id.tv_collection:
                currentTab = 1;
                updateTabStyle();
                break;
            case R.id.iv_more:
                // Created on first use and reused afterwards.
                if (null == morePopup) {
                    morePopup = new DesktopPopupWindow(getActivity());
                }
                // Shown at the top-right of the window, offset 15dp from the right and 60dp from
                // the top; ivHistroy only supplies the window token.
                morePopup.showAtLocation(ivHistroy, Gravity.RIGHT | Gravity.TOP, DensityUtils.dp2px(getActivity(), 15), DensityUtils.dp2px(getActivity(), 60));
                break;
            case R.id.iv_histroy:
                // Opens the browsing-history screen.
                BrowsingHistoryActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads today's stored milliseconds. If the key is missing, 0 is used.
        // While it is 0 the text is left as laid out.
        readingTimeMillis = PreferenceHelper.getInstance().getLong(currentDate, 0L);
        if (readingTimeMillis > 0) {
            tvReadingTime.setText(DateUtils.formatDuration(readingTimeMillis));
        }
    }

    class DeskPagerAdapter extends FragmentPagerAdapter {
        public DeskPagerAdapter(@NonNull FragmentManager fm) {
            // Only the page on screen is resumed; the other stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initViews; after state restore the manager may attach
            // others, which instantiateItem records.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the fragment the manager attached, so the list points to the live page even
            // when a saved one was reused.
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Left empty, so pages are never removed when they leave the offscreen limit.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
