/*
 * Shows the full list of categories in a ListView under a title bar whose text comes from the
 * starting intent. onCreateView inflates the layout once and reuses it afterwards: it wires the
 * views, reads the intent and sends the category request, then builds the adapter. Results arrive
 * later as EventBus MessageEvents on the main thread. A "category" event swaps in the new list,
 * and the "error_category_netout" error shows the placeholder image. Item taps open
 * Activity_Home_Tab_Theme_Type through FragmentFactory with a bundle holding title, cid and
 * showmenu.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Home_Tab_Theme_Type;
import com.taldania.ishare.adapter.homt_theme_type.Fragment_All_Type_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Home_Item_Category;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-分类中心  --信息库类型
 */

public class Fragment_All_Type extends BaseFragment{
    private Activity mAct;
    private View mLayout;
    /**
     * Starts empty so the adapter can be built before any response arrives. Each "category" event
     * replaces the list rather than appending to it.
     */
    private List<Home_Item_Category.DataBean.CategoryListBean> categoryListBeans=new ArrayList<>();
    private ImageView imageView;
    private OkhttpRequest okhttpRequest=new OkhttpRequest();

    private Fragment_All_Type_Adapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before onCreateView sends the request, so the reply event has a
        // receiver. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryMessage(MessageEvent messageEvent){
        switch (messageEvent.getType()) {
            case "category"://全部类型数据获取成功
                // Closes the progress dialog that initData opened.
                LoadingCustom.dismissprogress();
                categoryListBeans= (List<Home_Item_Category.DataBean.CategoryListBean>) messageEvent.getData();
                adapter.notifyDataSetChanged(categoryListBeans);
                break;
            case "error":
                Object error= messageEvent.getData();
                // Only this error string switches to the placeholder image; any other payload
                // under "error" leaves the views unchanged.
                if(error.equals("error_category_netout")){
                    LoadingCustom.dismissprogress();
                    imageView.setVisibility(View.VISIBLE);
                    mListview.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is built once per fragment instance. When the view is requested again, the
        // same view is returned after being detached from its old parent, because a view can have
        // only one parent.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_all_type,
                    null);
            initView();
            initData();
            onClickListener();
            // setData runs last and creates the adapter with the current list. The request sent in
            // initData is completed later through categoryMessage.
            setData();
        } else {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }
        }
        return mLayout;
    }

    @Override
    protected void handleMessage3(Message msg) {

    }
    private ImageView layout_title_iv_back,layout_title_iv_menu;
    private TextView layout_title_tv_title;

    private ListView mListview;
    /**
     * 初始化控件
     */
    private void initView() {
        imageView= (ImageView) mLayout.findViewById(R.id.iv);

        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu= (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);

        mListview= (ListView) mLayout.findViewById(R.id.listview);

    }



    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent=mAct.getIntent();
        String title=intent.getStringExtra("title");

        boolean showmenu=intent.getBooleanExtra("showmenu",false);

        // Appending "" turns a missing title into the text "null" instead of failing.
        layout_title_tv_title.setText(title+"");

        // showmenu defaults to false, so the menu icon stays hidden unless the intent asks for it.
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }

        okhttpRequest.category();
        LoadingCustom.showprogress(getContext(),"正在加载",true);
    }
    /**
     * 设置数据
     */
    private void setData() {
        adapter=new Fragment_All_Type_Adapter(mAct, categoryListBeans);
        mListview.setAdapter(adapter);
        adapter.setmOnItemViewClick(new Fragment_All_Type_Adapter.OnItemViewClick() {
            @Override
            public void onItemChildViewClick(int position, View view, String childtitle,String chileId,String curId) {

                Bundle bundle2 = new Bundle();
                bundle2.putString("title", childtitle);
                bundle2.putString("cid", chileId);
                bundle2.putBoolean("showmenu", false);
                // Every child item opens type 10, passing the child's id as cid.
                FragmentFactory.startActivity(mAct,Activity_Home_Tab_Theme_Type.class,10,bundle2);

            }

            @Override
            public void onItemparentTitle(int position, View view, String parenttitle, String parentId) {

                Bundle bundle2 = new Bundle();
                bundle2.putString("title", parenttitle);
                bundle2.putString("cid",parentId);
                bundle2.putBoolean("showmenu", false);

                // The third argument is chosen by the parent title: "专业资料" or "实用文档" gives 9,
                // "教育资料" gives 5, and "经济管理" or "生活休闲" gives 11. Any other title opens nothing.
                if(parenttitle.equals("专业资料")||parenttitle.equals("实用文档")){
                    FragmentFactory.startActivity(mAct,Activity_Home_Tab_Theme_Type.class,9,bundle2);
                }else if(parenttitle.equals("教育资料")){
                    FragmentFactory.startActivity(mAct,Activity_Home_Tab_Theme_Type.class,5,bundle2);
                }else if(parenttitle.equals("经济管理")||parenttitle.equals("生活休闲")){
                    FragmentFactory.startActivity(mAct,Activity_Home_Tab_Theme_Type.class,11,bundle2);
                }
            }
        });
    }

    /**
     * 点击监听
     */
    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes the whole host activity, not just this fragment.
                mAct.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
