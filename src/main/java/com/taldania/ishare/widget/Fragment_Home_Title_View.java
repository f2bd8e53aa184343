/*
 * Builds the home screen header: an auto-looping image banner fed through setmBannerList and an
 * icon grid fed through setGridViewData. Each list must be set before its builder, setBannerData
 * or setGrideData, is called, because the builders read the fields directly. Banner taps are
 * posted on the default EventBus as a "banner" MessageEvent. Icon taps record two UmengTools
 * events and then start an activity chosen by the icon's position in the grid.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Home_Tab_Theme_Type;
import com.taldania.ishare.actvity.Activity_Web;
import com.taldania.ishare.actvity.AllCategoriesActivity;
import com.taldania.ishare.actvity.LoginActivity;
import com.taldania.ishare.actvity.document.SpecialTopicActivity;
import com.taldania.ishare.actvity.document.ThreeLevelActivity;
import com.taldania.ishare.adapter.home.Fragment_Homt_Title_Gv_Adapter;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.bean.Home_Item_Hot;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.UmengTools;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
* Fragment_Home_Title_View 首页顶部的广告页
* */
public class Fragment_Home_Title_View extends LinearLayout {
    /**
     * Used to inflate the layout and as the starting point for every activity opened from the
     * grid.
     */
    private Context mContext;
    private Banner home_title_banner;
    private CustomGridView home_title_gv;
    private List<Home_Item_Hot.DataBean.IconsBean> mlist;
    private List<Home_Item_Hot.DataBean.FpsBean> mBannerList;

    public Fragment_Home_Title_View(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public Fragment_Home_Title_View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public Fragment_Home_Title_View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // mContext must be assigned before initView, which reads it to get the layout inflater.
        initView();
    }

    /**
     * bannerImage data数据
     */
    public void setBannerData() {
        // mBannerList must be set first, since a null list fails on size(); images keep list
        // order, so a banner position indexes the same bean.
        List<String> bannerImage = new ArrayList<String>();
        List<String> bannerTitle = new ArrayList<String>();
        for (int i = 0; i < mBannerList.size(); i++) {
            bannerImage.add(mBannerList.get(i).getAndroidPicUrl());
            bannerTitle.add(mBannerList.get(i).getFpage());
        }

        //顶部头部viewpager
        home_title_banner.setIndicator(new CircleIndicator(home_title_banner.getContext()));
        home_title_banner.setAdapter(new BannerImageAdapter<String>(bannerImage) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page's image URL is loaded into the holder's ImageView through the
                // Glide-based loader.
                new ImageUtils.GlideImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        // Loops every 5000 ms with the circle indicator at the right; start is called once the
        // other settings are applied.
        home_title_banner.isAutoLoop(true);
        home_title_banner.setLoopTime(5000);
        home_title_banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        home_title_banner.start();
        home_title_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only banners with a non-empty Android click URL post the event, and the posted
                // bean is taken from mBannerList at the tapped position.
                if(!StringUtils.isEmpty(mBannerList.get(position).getAndroidClkUrl()))
                {
                    EventBus.getDefault().post(new MessageEvent<Home_Item_Hot.DataBean.FpsBean>("banner", mBannerList.get(position)));
                }
            }
        });
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout as children, so the findViewById calls
        // on this view find the banner and grid.
        inflater.inflate(R.layout.fragment_home_title_view, this);
        home_title_banner = (Banner) findViewById(R.id.home_title_banner);
        home_title_gv = (CustomGridView) findViewById(R.id.home_title_gv);
    }

    public List<Home_Item_Hot.DataBean.IconsBean> getGridViewData() {
        return mlist;
    }
    public void setGridViewData(List<Home_Item_Hot.DataBean.IconsBean> list) {
        this.mlist = list;
    }
  public void setGrideData() {

                      // A new adapter is built from mlist on every call, so setGridViewData has to
                      // come first.
                      final Fragment_Homt_Title_Gv_Adapter adapter = new Fragment_Homt_Title_Gv_Adapter(mContext, mlist);
                      home_title_gv.setAdapter(adapter);
                      adapter.setmOnItemClick(new Fragment_Homt_Title_Gv_Adapter.OnItemClick() {
                          @Override
                          public void onItemClick(int position, Home_Item_Hot.DataBean.IconsBean bean) {
                              //友盟统计图标点击
                              UmengTools.umengEvent(mContext, "home_icon_click", bean.getUrl());
                              // Two events are sent on every tap, one keyed by the icon's URL and
                              // one by its unique id, before any navigation.
                              UmengTools.umengEventIcon(mContext, "home_icon_click", bean.getUniqueId());

                              // This shared bundle carries the icon's name as title; only cases 2,
                              // 5 and 6 send it, while cases 0 and 4 build their own.
                              Bundle bundle = new Bundle();
                              bundle.putString("title", bean.getName());
                              Intent intent;
                              // The destination is picked by the icon's position in the grid, not
                              // by any field of the bean, so reordering mlist changes where each
                              // icon leads; positions beyond 7 do nothing.
                              switch (position) {
                                  case 0://教育资料
                                      // cid and pcid are both the icon's relative id, and the
                                      // title is a fixed string rather than the icon's name.
                                      String docCid=bean.getRelativeId();
                                      intent = new Intent(mContext, ThreeLevelActivity.class);
                                      Bundle b= new Bundle();
                                      b.putString("cid", docCid);
                                      b.putString("pcid", docCid);
                                      b.putString("title", "教育资料");
                                      intent.putExtras(b);
                                      mContext.startActivity(intent);
                                      break;
                                  case 1://专题
                                      mContext.startActivity(new Intent(mContext, SpecialTopicActivity.class));
                                      break;
                                  case 2:
                                      bundle.putBoolean("showmenu", false);
                                      // Sends the shared bundle, holding the icon's name and
                                      // showmenu false, through FragmentFactory.
                                      FragmentFactory.startActivity(mContext, Activity_Home_Tab_Theme_Type.class, 3, bundle);
                                      break;
                                  case 3://SESSIONID为空则跳转到登录页面，否则进入网页
                                      // With no session id the login screen opens instead of the
                                      // web page.
                                      if (StringUtils.isEmpty(AppConfig.SESSIONID)) {
                                          intent = new Intent(mContext, LoginActivity.class);
                                          mContext.startActivity(intent);
                                      } else {
                                          intent = new Intent(mContext, Activity_Web.class);
                                          intent.putExtra("WEB_TYPE", 5);
                                          mContext.startActivity(intent);
                                      }
                                      break;
                                  case 4:
                                      // Same as case 0, built with this icon's relative id.
                                      String docKxCid=bean.getRelativeId();
                                      intent = new Intent(mContext, ThreeLevelActivity.class);
                                      Bundle b2= new Bundle();
                                      b2.putString("cid", docKxCid);
                                      b2.putString("pcid", docKxCid);
                                      b2.putString("title", "教育资料");
                                      intent.putExtras(b2);
                                      mContext.startActivity(intent);
                                      break;
                                  case 5:
                                      // Unlike cases 0 and 4, cases 5 and 6 keep the icon's name
                                      // as title and add showmenu false; the two cases are
                                      // identical.
                                      bundle.putString("cid", bean.getRelativeId());
                                      bundle.putString("pcid", bean.getRelativeId());
                                      bundle.putBoolean("showmenu", false);
                                      mContext.startActivity(new Intent(mContext,ThreeLevelActivity.class).putExtras(bundle));
                                      break;
                                  case 6:
                                      bundle.putString("cid", bean.getRelativeId());
                                      bundle.putString("pcid", bean.getRelativeId());
                                      bundle.putBoolean("showmenu", false);
                                      mContext.startActivity(new Intent(mContext, ThreeLevelActivity.class).putExtras(bundle));
                                      break;
                                  case 7://全部分类
                                      mContext.startActivity(new Intent(mContext, AllCategoriesActivity.class));
                                      break;
                                  default:
                                      break;
                              }
                          }
                      });

    }
    public List<Home_Item_Hot.DataBean.FpsBean> getmBannerList() {
        return mBannerList;
    }

    public void setmBannerList(List<Home_Item_Hot.DataBean.FpsBean> mBannerList) {
        this.mBannerList = mBannerList;
    }

}
