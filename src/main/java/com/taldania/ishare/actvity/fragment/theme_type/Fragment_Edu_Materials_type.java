/*
 * Shows one education category page: a header with a banner, recommended files and subcategory
 * shortcuts, above a ListView of second-level categories. initData reads title, showmenu and cid
 * from the host activity's intent and calls getTeach(cid). The replies come back as separate
 * EventBus MessageEvents, handled on the main thread in EduMessage, and each one fills one part of
 * the header or the list. The header's click callback reads the lists that those events last
 * stored, so a tap's position is looked up in whatever the latest event supplied. The fragment
 * registers in onCreate, unregisters in onDestroy, and the error view also acts as a retry button.
 */
package com.taldania.ishare.actvity.fragment.theme_type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.TestData;
import com.taldania.ishare.actvity.Activity_Documents_Info;
import com.taldania.ishare.actvity.Activity_Home_Tab_Theme_Type;
import com.taldania.ishare.adapter.home_teach.home_teach_adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.Teach;
import com.taldania.ishare.utils.SchemeJumpUtils;
import com.taldania.ishare.widget.Fragment_Edu_Materals_Head;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-》主题类型-》教育资料
 */

public class Fragment_Edu_Materials_type extends BaseFragment{
    private static final String TAG="FragmentEduMaterials";
    private Activity mAct;
    private View mLayout;
    OkhttpRequest okhttpRequest=new OkhttpRequest();

    /**
     * These lists are replaced whole by incoming events, and header taps index into them by
     * position.
     */
    List<Teach.DataBean.CategoryListBean> categoryListBeans=new ArrayList<>();
    List<Teach.DataBean.FpsBean> fpsBeans=new ArrayList<>();

    List<Teach.DataBean.ErecomsBean> erecomsBeans=new ArrayList<>();

    /**
     * Recommendation data for the second-level categories. It stays null until a "teach_image"
     * event arrives and only reaches an adapter the next time setData runs.
     */
    Teach.DataBean.CateRecomMapBean cateRecomMapBean=null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    home_teach_adapter adapter;
    Fragment_Edu_Materals_Head fragment_edu_head;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EduMessage(MessageEvent messageEvent){
        switch (messageEvent.getType()){
            case "teach_banner"://bannner数据
                // The progress dialog is closed when the banner reply arrives, not when the list
                // reply arrives.
                LoadingCustom.dismissprogress();
                fpsBeans= (List<Teach.DataBean.FpsBean>) messageEvent.getData();
                fragment_edu_head.setmBannerList(fpsBeans);
                fragment_edu_head.setBannerImageData();

                break;
            case "teach_tab"://头文件数据
                erecomsBeans= (List<Teach.DataBean.ErecomsBean>) messageEvent.getData();
                //填充集合
                fragment_edu_head.setHead_file(TestData.getTeachFileData(erecomsBeans));
                fragment_edu_head.setHeadFileData();

                break;
            case "teach_list"://二级类型数据和三级数据
                // Each list reply rebuilds the header shortcuts and creates a new adapter through
                // setData; the notify call then refreshes that new adapter, and the retry view is
                // swapped out for the list.
                categoryListBeans= (List<Teach.DataBean.CategoryListBean>) messageEvent.getData();
                fragment_edu_head.setHead_Type(TestData.getTeachData(categoryListBeans));
                fragment_edu_head.setHeadTypeViewData();
                setData(categoryListBeans);
                adapter.notifyDataSetChanged(categoryListBeans);
                imageView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
            case "teach_image"://每个二级类型的推荐图文
                // Only stored here; the current adapter keeps the value it was built with.
                cateRecomMapBean= (Teach.DataBean.CateRecomMapBean) messageEvent.getData();

                break;

            case "banner":
                // A banner tap comes back as an event carrying the tapped item, and its app click
                // URL is handed to SchemeJumpUtils to open.
                Teach.DataBean.FpsBean fb= (Teach.DataBean.FpsBean) messageEvent.getData();
                String fburl=fb.getAppClkUrl();
                SchemeJumpUtils.jump(getActivity(),fburl);

                break;


            case "error":
                Object error= messageEvent.getData();
                // Only "error_teach" switches to the retry view; any other error payload is
                // ignored.
                if(error.equals("error_teach")){
                    LoadingCustom.dismissprogress();
                    imageView.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only once and later returned after being detached from its old
        // parent. The list adapter is not created here; it appears only when the first
        // "teach_list" event reaches setData.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(
                    R.layout.fragment_edu_materials_type, null);
            initView();
            initData();
            onClickListener();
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
    /*刷新二级类型的数据和三级类型*/
    private ListView listview;


    /**
     * Layout shown in place of the list on error; tapping it runs initData again.
     */
    private LinearLayout imageView;

    private View headView;

    /**
     * 初始化控件
     */
    private void initView() {
        imageView= (LinearLayout) mLayout.findViewById(R.id.image);
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu= (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);


        listview= (ListView) mLayout.findViewById(R.id.listview);

        //添加头文件
        headView= LayoutInflater.from(mAct).inflate(R.layout.layout_fragment_edt_materals_head,null);

        // The header widget lives in a separately inflated layout, so it is found through headView
        // rather than mLayout.
        fragment_edu_head= (Fragment_Edu_Materals_Head) headView.findViewById(R.id.fragment_edu_head);
        fragment_edu_head.setmOnClickView(new Fragment_Edu_Materals_Head.OnClickView() {
            @Override
            public void setOnItemClick(int type, String title, int position) {
                // Type 1 is a subcategory tap, which opens type 11 with the category id at that
                // position. Every other type is treated as a recommended file and opens
                // Activity_Documents_Info with the file's id as "fid".
                switch (type){
                    case 1://点击二级类型
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("cid", categoryListBeans.get(position).getCategoryId());
                        bundle.putBoolean("showmenu", false);
                        FragmentFactory.startActivity(mAct,Activity_Home_Tab_Theme_Type.class,11,bundle);

                        break;
                    default:
                        String id=erecomsBeans.get(position).getFile().getId();

                        Intent intent = new Intent(mAct,Activity_Documents_Info.class);
                        intent.putExtra("fid",id);
                        startActivity(intent);
                        break;
                }
            }

        });
        // The header is added once here, before setData calls setAdapter. It occupies the list's
        // first position, so data rows start after it.
        listview.addHeaderView(headView);

    }



    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent=mAct.getIntent();
        String title=intent.getStringExtra("title");

        boolean showmenu=intent.getBooleanExtra("showmenu",false);

        layout_title_tv_title.setText(title + "");

        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
        // cid comes from the same intent and is passed to getTeach exactly as found.
        String cid=mAct.getIntent().getStringExtra("cid");
        okhttpRequest.getTeach(cid);
        // This also runs on every retry tap, so each retry sends a new request and opens a new
        // dialog.
        LoadingCustom.showprogress(mAct,"正在加载",true);
    }


    /**
     * 设置数据
     */
    private void setData(List<Teach.DataBean.CategoryListBean> mListtitle) {
        // One entry per category, kept in the same order as mListtitle so the adapter can pair
        // them by index. For example, subcategories "A", "B", "C" give "A|B", and no subcategories
        // give "|".
        List<String> ziTitle=new ArrayList<>();
        for (int i=0;i<mListtitle.size();i++){
            // A category with subcategories uses the first two names; with exactly one, the part
            // after "|" is empty.
            if(!mListtitle.get(i).getSubCategory().isEmpty()) {
                String category=mListtitle.get(i).getSubCategory().get(0).getCategoryName()+"|"+(mListtitle.get(i).getSubCategory().size()>1?mListtitle.get(i).getSubCategory().get(1).getCategoryName():"");
                ziTitle.add(category);
            }else{
                ziTitle.add("|");
            }
        }
        // A new adapter replaces any earlier one each time list data arrives, and it takes
        // cateRecomMapBean as it stands at that moment.
        adapter=new home_teach_adapter(mAct,mListtitle,ziTitle,cateRecomMapBean);
        listview.setAdapter(adapter);


    }

    /**
     * 点击监听
     */
    private void onClickListener() {
        // The back icon finishes the host activity.
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });

        //重新加载数据
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying sends the request again and shows the progress dialog; the retry view
                // itself is hidden when list data arrives.
                initData();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
