/*
 * Shows the stored user's nickname and, when set, the avatar loaded by Glide; with no stored user
 * the views keep their layout state and the nickname row does nothing. Tapping the row opens
 * EditNickActivity with the user id and the nickname now shown. The static name field carries the
 * saved nickname back: onCreate clears it, and onResume shows it when non-empty.
 */
package com.taldania.ishare.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.actvity.EditNickActivity;
import com.taldania.ishare.common.AppData;
import com.taldania.ishare.retrofit.bean.User_Info;
import com.taldania.ishare.utils.StringUtils;

/**
 * My info: the signed-in user's avatar and nickname; the nickname row opens EditNickActivity,
 * which leaves the saved nickname in {@link #name}.
 */
public class MyInfoActivity extends BaseActivity {

    /**
     * Nickname saved by EditNickActivity, shown when this screen comes back.
     */
    public static String name;

    private ImageView ivAvatar;
    private TextView tvNick;
    private User_Info.UserBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_my_info);
        setTitleText("我的资料");
        ivAvatar = findViewById(R.id.iv_my_info_avatar);
        tvNick = findViewById(R.id.tv_my_info_nick);
        // Cleared on create so a nickname left from an earlier visit does not overwrite this
        // user's.
        name = null;
        user = AppData.getInstance().getUserEntity();
        if (user != null) {
            tvNick.setText(user.getNickName());
            if (!StringUtils.isEmpty(user.getPhotoPicURL())) {
                Glide.with(this).load(user.getPhotoPicURL()).into(ivAvatar);
            }
        }
        findViewById(R.id.rl_my_info_nick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                // The current text is passed rather than user.getNickName(), so a nickname already
                // edited here is what the editor starts from.
                startActivity(new Intent(MyInfoActivity.this, EditNickActivity.class)
                        .putExtra("uid", user.getId())
                        .putExtra("nick", tvNick.getText().toString()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume name is still null, so the nickname from the stored user stays.
        if (!StringUtils.isEmpty(name)) {
            tvNick.setText(name);
        }
    }
}
