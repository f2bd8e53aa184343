/*
 * Shows an about screen: a title bar set from the hosting activity's intent extras, a fixed
 * version label, and a protocol line whose two clickable parts each open Activity_Web with a
 * different WEB_TYPE extra. As in the other fragments here, the layout is inflated and wired once
 * and then reused across view recreations.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.actvity.Activity_Web;
import com.taldania.ishare.base.BaseFragment;

public class Fragment_MyInfo_About extends BaseFragment {

    //定义公共布局文件
    private View mLayout;
    private Activity mAct;
    private ImageView layout_title_iv_back;
    private TextView layout_title_tv_title;
    private ImageView layout_title_iv_menu;
    private TextView tv_version;
    private TextView tv_protocol;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached layout. It must be removed from any old parent before being returned,
        // because a View cannot be attached to two parents.
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_my_info_about, null);
            initView();
            initData();
            onClickListener();
        } else {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null)
                parent.removeView(mLayout);
        }
        return mLayout;
    }


    private void initView() {
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        tv_version = (TextView) mLayout.findViewById(R.id.tv_version);
        tv_protocol = (TextView) mLayout.findViewById(R.id.tv_protocol);
        tv_version.setText("版本 V1.1.0");

        // Each character of this text counts as one Java char, so its length is 13: characters 0–5
        // are the first title, 6 is the separator and 7–12 are the second title.
        String s1="《隐私政策》丨《侵权处理》";
        Log.e("TAG","文字的长度是："+s1.length());
        SpannableString spannableString = new SpannableString("《隐私政策》丨《侵权处理》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mAct, Activity_Web.class);
                intent.putExtra("WEB_TYPE",1);
                startActivity(intent);
            }
            // Replaces the default link styling with the protocol color and no underline or
            // shadow.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tv_protocol));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Range 6–7 greys out only the separator character, which is not clickable.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mAct, Activity_Web.class);
                intent.putExtra("WEB_TYPE",3);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tv_protocol));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 7, "《隐私政策》丨《侵权处理》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_protocol.setText(spannableString);
        // A transparent highlight stops a colored box from appearing behind a span while it is
        // pressed.
        tv_protocol.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither link would respond.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        String title = mAct.getIntent().getStringExtra("title");
        boolean showmenu = mAct.getIntent().getBooleanExtra("showmenu", false);
        // A missing "title" extra is shown as the text "null".
        layout_title_tv_title.setText(title + "");
        if (showmenu) {
            layout_title_iv_menu.setVisibility(View.VISIBLE);
        } else {
            layout_title_iv_menu.setVisibility(View.GONE);
        }
    }

    private void onClickListener() {
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
    }

    @Override
    protected void handleMessage3(Message msg) {

    }
}
