/*
 * Shows the details of one project: a header with the title, author, date, a large picture and a
 * description, followed by a list of its directory entries. onCreate registers with EventBus,
 * reads the "tid" extra, builds the views and starts the request. The reply comes back as a
 * MessageEvent delivered on the main thread: a "project_detail" event fills the header and the
 * list, and an "error" event tagged "error_project_detail" shows the retry layout. Tapping that
 * layout runs the same request again, and onDestroy unregisters from EventBus.
 */
package com.taldania.ishare.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.adapter.Project_detail_adapter;
import com.taldania.ishare.base.BasicFragmentActivity;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.ProjectDetail;
import com.taldania.ishare.utils.NumberUtils;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_Home_Project extends BasicFragmentActivity {

  /**
   * Does not return results; replies are posted as MessageEvents that projectdetailMessage
   * receives.
   */
  private OkhttpRequest okhttpRequest = new OkhttpRequest();

  private ImageView imageView;
  private ImageView layout_title_iv_menu;
  private TextView layout_title_tv_title;
  private TextView tv_title;
  private TextView tv_time;
  private ListView mlist;
  private View headView;
  private LinearLayout image;
  private ImageView imageview_head;
  private List<ProjectDetail.DataBean.DirListBean> dirListBeans = new ArrayList<>();
  private TextView textView;
  private ProjectDetail.DataBean dataBean;
  private ProjectDetail.DataBean.ThemeBean themeBeans;
  private Project_detail_adapter adapter;
  private String tid;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_project);
    // Registered before initData starts the request, so the reply cannot arrive before there is a
    // subscriber.
    EventBus.getDefault().register(this);
    Intent intent = getIntent();
    // Passed to every request unchanged; it is null if the launching intent has no "tid" extra.
    tid = intent.getStringExtra("tid");
    initView();
    initData();
    onClickListener();
  }

  private void onClickListener() {
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    image.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Retrying shows the progress dialog again and repeats the request with the same tid.
        initData();
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void projectdetailMessage(MessageEvent messageEvent) {
    // Events of any other type are ignored by this screen.
    switch (messageEvent.getType()) {
      case "project_detail":
        //网络请求下来的数据
        LoadingCustom.dismissprogress();
        // The cast relies on the sender posting a ProjectDetail.DataBean under the
        // "project_detail" type.
        dataBean = (ProjectDetail.DataBean) messageEvent.getData();
        //标题
        themeBeans = dataBean.getTheme();
        //项目列表
        dirListBeans = dataBean.getDirList();

        tv_title.setText(themeBeans.getTitle());
        layout_title_tv_title.setText(themeBeans.getTitle());
        // Author and date are separated by three spaces; NumberUtils turns updateTime into a
        // day-only date string.
        tv_time.setText(
            themeBeans.getAuthorName() + "   " + NumberUtils.ms2DateOnlyDay(themeBeans.getUpdateTime()));
        Glide.with(Activity_Home_Project.this)
            .load(themeBeans.getLargePicPath())
            .into(imageview_head);

        // The leading spaces indent the first line of the description.
        textView.setText("              " + themeBeans.getDescription());

        image.setVisibility(View.GONE);
        mlist.setVisibility(View.VISIBLE);
        // A new adapter is built on every success, so a reply after a retry replaces the list
        // rather than adding to it.
        adapter = new Project_detail_adapter(Activity_Home_Project.this, dirListBeans);
        mlist.setAdapter(adapter);
        //动态添加数据  刷新列表
        adapter.notifyDataSetChanged(dirListBeans);
        break;
      case "error":
        // Error events carrying any other tag leave this screen unchanged.
        if (messageEvent.getData().equals("error_project_detail")) {
          /**
           * 网络连接失败  针对网络请求错误判断所做的界面处理
           */
          LoadingCustom.dismissprogress();
          image.setVisibility(View.VISIBLE);
          // The retry view replaces the list. A later success hides it again and shows the list.
          mlist.setVisibility(View.GONE);
        }
        break;
    }
  }

  private void initView() {
    // The header is inflated on its own and added to the ListView, so it scrolls together with the
    // entries.
    headView = LayoutInflater.from(this).inflate(R.layout.activity_home_project_head, null);
    textView = (TextView) headView.findViewById(R.id.text_view);
    tv_title = (TextView) headView.findViewById(R.id.tv_title);
    tv_time = (TextView) headView.findViewById(R.id.tv_time);

    imageview_head = (ImageView) headView.findViewById(R.id.imageview_head);

    //加载失败时显示，点击重新加载
    image = (LinearLayout) findViewById(R.id.image);

    imageView = (ImageView) findViewById(R.id.layout_title_iv_back);
    layout_title_iv_menu = (ImageView) findViewById(R.id.layout_title_iv_menu);

    layout_title_iv_menu.setVisibility(View.GONE);

    layout_title_tv_title = (TextView) findViewById(R.id.layout_title_tv_title);
    mlist = (ListView) findViewById(R.id.listview);
    // Added before any adapter is set, since older Android versions allow addHeaderView only
    // before setAdapter.
    mlist.addHeaderView(headView);
  }

  private void initData() {
    // Each call shows the progress dialog; it is closed by either the success branch or the
    // matching error branch.
    LoadingCustom.showprogress(Activity_Home_Project.this, "正在加载", true);
    okhttpRequest.projectDetail(tid);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate, so events stop reaching an activity that has been
    // destroyed.
    EventBus.getDefault().unregister(this);
  }
}
