/*
 * Builds a login screen with a title bar, set from the hosting activity's intent extras, and two
 * login option rows that receive click listeners. The layout is inflated and wired on the first
 * onCreateView call and reused afterwards, being detached from its previous parent before it is
 * returned. The back button finishes the hosting activity.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.base.BaseFragment;

public class Fragment_MyInfo_Login extends BaseFragment {

    //定义公共布局文件
    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private LinearLayout ll_login_sina;
    private LinearLayout ll_login_qq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All wiring happens only on the first call, so a recreated view keeps the listeners and
        // title set the first time.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_my_info_login, null);
            initView();
            initData();
            onClickListener();
        } else {
            // A reused layout must leave its old parent first, because a View can have only one
            // parent.
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null)
                parent.removeView(mLayout);
        }
        return mLayout;
    }


    private void initView() {
        // No casts are needed because findViewById infers its return type from the assigned field.
        layout_title_iv_back = mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = mLayout.findViewById(R.id.layout_title_iv_menu);
        ll_login_sina = mLayout.findViewById(R.id.ll_login_sina);
        ll_login_qq =  mLayout.findViewById(R.id.ll_login_qq);
    }

    private void initData() {
        // The title comes from the hosting activity's intent; if it is absent, the concatenation
        // below shows "null".
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu",false);
        layout_title_tv_title.setText(title+"");
        // The "showmenu" extra defaults to false, so the menu icon is hidden unless the caller
        // asks for it.
        if(showmenu){
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        }else{
            layout_title_iv_menu.setVisibility(View.GONE);
        }
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAct.finish();
            }
        });
        ll_login_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void handleMessage3(Message msg) {

    }
}
