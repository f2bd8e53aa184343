/*
 * Lets the user change their nickname. The field is filled from the "nick" intent extra, and a
 * watcher enables the save text only while the field is non-empty. Save checks the length and
 * sends the name with the "uid" extra through OkhttpRequest.USerEdit. The reply comes back as an
 * EventBus MessageEvent; on "user_edit" the name is copied to MyInfoActivity.name and the screen
 * closes. Registration in onCreate and unregistration in onDestroy bracket that subscription.
 */
package com.taldania.ishare.actvity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.utils.StringUtils;
import com.utils.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditNickActivity extends BaseActivity {
    @BindView(R.id.icon_delete_nick)
    ImageView iconDeleteNick;
    @BindView(R.id.ed_nick)
    EditText edNick;
    private TextView save;

    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Taken from the intent in initView and sent with every edit request to say whose nickname
     * changes.
     */
    private String uid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick);
        setTitleText("设置昵称");
        // Binding must happen before initView, because initView uses edNick right away.
        ButterKnife.bind(this);
        // Registers before any request can be sent, so the "user_edit" reply cannot arrive
        // unheard.
        EventBus.getDefault().register(this); //注册订阅者
        initView();
    }

    private void initView() {
        uid = getIntent().getStringExtra("uid");
        // The TextView returned here acts as the save button; its colour and enabled state are
        // then driven by the text watcher below.
        save = showRightText("保存");
        save.setTextColor(getResources().getColor(R.color.yellow_general_lable));
        save.setTextSize(16);
        // The text is set before the watcher is attached, so the prefilled nick does not trigger
        // it; save starts enabled even if the extra is empty, and the empty check in onClick
        // covers that case.
        edNick.setText(getIntent().getStringExtra("nick"));
        edNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, for example with the delete icon, drives the length to 0,
                // which greys out save and disables it.
                if (s.length() > 0) {
                    save.setTextColor(getResources().getColor(R.color.yellow_general_lable));
                    save.setEnabled(true);
                } else {
                    save.setTextColor(getResources().getColor(R.color.gray_general_title));
                    save.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(edNick.getText().toString())){
                    ToastUtils.showToast(EditNickActivity.this,"请输入昵称");
                }else if(edNick.getText().toString().length()<1||edNick.getText().toString().length()>12){
                    ToastUtils.showToast(EditNickActivity.this,"昵称限制1-12个字");
                }else{
                    // No result is handled here; success is signalled later by a "user_edit" event
                    // in onMessageEvent.
                    okhttpRequest.USerEdit(edNick.getText().toString(),"nickName",uid);
                }
            }
        });
    }

    @OnClick(R.id.icon_delete_nick)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which disables save as well as clearing the
        // field.
        edNick.setText("");
    }

    /**
     * Runs on the main thread, so finish and the field read are safe from UI code; event types
     * other than "user_edit" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "user_edit":
                // Copies the field's current text, which is the value that was sent unless the
                // user typed while waiting.
                MyInfoActivity.name = edNick.getText().toString();
                UserSession.getInstance().getUserInfo().setNickName(MyInfoActivity.name);
                UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUserInfo());
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this); //取消注册
    }
}
