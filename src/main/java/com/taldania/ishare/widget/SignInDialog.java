/*
 * Shows a daily sign-in dialog built from a SignIn.DataBean: a seven-cell grid that marks the
 * signed-in days of the current streak, and a grid of flip cards. onCreate first fills the
 * seven-day list from the streak length, then inflates the layout and sets the info texts, and
 * only then attaches the adapters, since the grid fields are assigned during inflation. The card
 * adapter takes the cards, the flipped index and the indexes directly from the bean.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.FlopAdapter;
import com.taldania.ishare.adapter.SignInAdapter;
import com.taldania.ishare.retrofit.bean.SignIn;
import com.utils.common.SigninBean;

import java.util.ArrayList;

public class SignInDialog extends Dialog {
    GridView gvSign;
    MyGridView gvFlop;
    TextView tvSignInfo, tv_flop_info;
    ImageView iamge_close_dialog;
    private SignInAdapter signInAdapter;
    private FlopAdapter flopAdapter;
    private ArrayList<SigninBean> signinBen = new ArrayList<>();
    private Context context;
    /**
     * Only the three-argument constructor sets this field, yet onCreate, InitData and init all
     * read it, so the dialog must be built with that constructor before it is shown.
     */
    private SignIn.DataBean signIn;

    public SignInDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SignInDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SignInDialog(@NonNull Context context,
            @StyleRes int themeResId, SignIn.DataBean signIn) {
        super(context, themeResId);
        this.context = context;
        this.signIn = signIn;
    }

    protected SignInDialog(@NonNull Context context,
            boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the list must be filled before the adapter wraps it, and init must run
        // before setAdapter because it assigns gvSign and gvFlop.
        InitData();
        init();
        signInAdapter = new SignInAdapter(context, signinBen);
        gvSign.setAdapter(signInAdapter);
        flopAdapter = new
              FlopAdapter(context, signIn.getCards(), signIn.getIndex(), signIn.getIndexes());
        gvFlop.setAdapter(flopAdapter);
    }

    private void InitData() {
        //连续签到 ----   1 指已经签到过的 -1指没有签到的
        for (int i = 0; i < 7; i++) {
            // The first getContinuous() days are marked 1 and the rest -1. For example, a streak
            // of 3 gives 1,1,1,-1,-1,-1,-1, a streak of 7 or more marks all seven, and a streak of
            // 0 or less marks none.
            if (i < signIn.getContinuous()) {
                signinBen.add(new SigninBean(1, 0));
            } else {
                signinBen.add(new SigninBean(-1, 0));
            }
        }
    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_sign_in, null);
        setContentView(view);
        tvSignInfo = (TextView) view.findViewById(R.id.tv_sign_info);
        tv_flop_info = (TextView) view.findViewById(R.id.tv_flop_info);
        iamge_close_dialog = (ImageView) view.findViewById(R.id.iamge_close_dialog);
        gvSign = (GridView) view.findViewById(R.id.gv_sign);
        gvFlop = (MyGridView) view.findViewById(R.id.gv_flop);
        // Streaks of exactly 4 or 7 days get a bonus message; every other value, including 0,
        // shows the plain day count.
        if (signIn.getContinuous() == 4) {
            tvSignInfo.setText(" 连续签到4天，额外获得 50经验值 奖励");
        } else if (signIn.getContinuous() == 7) {
            tvSignInfo.setText(" 连续签到7天，额外获得 2积分 奖励");
        } else {
            tvSignInfo.setText("已经连续签到" + signIn.getContinuous() + "天");
        }
        // An index of 0 or more is treated as a card already flipped today; -1 or lower shows the
        // one-flip-per-day hint instead.
        if (signIn.getIndex() > -1) {
            tv_flop_info.setText("今日已翻牌");
        } else {
            tv_flop_info.setText("每日可翻1张牌");
        }
        // The close icon in the layout dismisses the dialog; it is wired here because the view is
        // only found during init.
        iamge_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
