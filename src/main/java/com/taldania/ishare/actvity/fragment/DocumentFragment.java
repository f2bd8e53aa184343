/*
 * Shows a document menu with three rows for collections, downloads and uploads. Each tap logs an
 * analytics event, then checks AppConfig.SESSIONID: if it is empty, the login screen opens;
 * otherwise Activity_Tab_Documents opens through FragmentFactory with a tab number and a title.
 * The inflated view is kept in mLayout and reused each time the fragment's view is created again.
 */
package com.taldania.ishare.actvity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Tab_Documents;
import com.taldania.ishare.actvity.LoginActivity;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.FragmentFactory;
import com.taldania.ishare.common.AppConfig;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.utils.UmengTools;

/**
 * -★- file   : DocumentFragment.java
 * -★- desc   : 文档
 */
public class DocumentFragment extends BaseFragment {
    /**
     * Reassigned on every onCreateView; the click listeners read it when tapped, so they use the
     * activity current at that moment.
     */
    private Activity mAct;
    /**
     * Cached root view that outlives onCreateView calls, so initView and its lookups run only once
     * per fragment instance.
     */
    private View mLayout;
    private RelativeLayout fragment_document_rl_mucollection;
    private RelativeLayout fragment_document_rl_mudown;
    private RelativeLayout fragment_document_rl_muupload;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAct = getActivity();
        // Logged on every view creation, including when the cached layout is reused.
        UmengTools.umengEvent(mAct,"document_page");
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_document, null);
            initView();
        } else {
            // A view can have only one parent, so the cached layout is detached from its old
            // container before being returned; otherwise adding it again would throw
            // IllegalStateException.
            ViewGroup localViewGroup = (ViewGroup) mLayout.getParent();
            if (localViewGroup != null)
                localViewGroup.removeView(mLayout);
        }
        return mLayout;
    }



    /**
     * Must run after mLayout is inflated, since each row is found inside it; gives every row the
     * same login check, differing only in event name, title and tab number.
     */
    private void initView(){
        fragment_document_rl_mucollection=(RelativeLayout) mLayout.findViewById(R.id.fragment_document_rl_mucollection);
        fragment_document_rl_mudown=(RelativeLayout) mLayout.findViewById(R.id.fragment_document_rl_mudown);
        fragment_document_rl_muupload=(RelativeLayout) mLayout.findViewById(R.id.fragment_document_rl_muupload);
        fragment_document_rl_mucollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengTools.umengEvent(mAct,"document_collect_click");
                // An empty session id is taken to mean no login, so the user is sent to
                // LoginActivity.
                if (StringUtils.isEmpty(AppConfig.SESSIONID)){
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Bundle data = new Bundle();
                    data.putString("title", "我的收藏");
                    data.putBoolean("showmenu", false);
                    // Tab number 1 is collections; the download row passes 2 and the upload row 3,
                    // each with showmenu false.
                    FragmentFactory.startActivity(mAct, Activity_Tab_Documents.class, 1, data);
                }
            }
        });

        fragment_document_rl_mudown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengTools.umengEvent(mAct,"document_download_click");
                if (StringUtils.isEmpty(AppConfig.SESSIONID)){
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Bundle data = new Bundle();
                    data.putString("title", "我的下载");
                    data.putBoolean("showmenu", false);
                    FragmentFactory.startActivity(mAct, Activity_Tab_Documents.class, 2, data);
                }
            }
        });

        fragment_document_rl_muupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengTools.umengEvent(mAct,"document_upload_click");
                if (StringUtils.isEmpty(AppConfig.SESSIONID)){
                    Intent intent = new Intent(mAct, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Bundle data = new Bundle();
                    data.putString("title", "我的上传");
                    data.putBoolean("showmenu", false);
                    FragmentFactory.startActivity(mAct, Activity_Tab_Documents.class, 3, data);
                }
            }
        });
    }

    /**
     * Overrides the BaseFragment hook with an empty body, so any message routed to it is ignored.
     */
    @Override
    protected void handleMessage3(Message msg) {

    }
}
