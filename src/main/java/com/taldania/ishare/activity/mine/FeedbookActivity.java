package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.FeedbackType;
import com.taldania.ishare.retrofit.bean.response.FeedbackTypeResp;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * Feedback: pick a type that the server offers, describe the problem and leave a phone number.
 * Opened from the Me tab, and from a document (extra "fId", sent as the page of the problem).
 * The checks are those of the older feedback page.
 */
public class FeedbookActivity extends BaseActivity implements Callback {

    private RadioGroup rgType;
    private EditText etContent;
    private EditText etPhone;
    private TextView tvCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_feedbook);
        setTitleText("意见反馈");
        rgType = findViewById(R.id.rg_feedback_type);
        etContent = findViewById(R.id.et_feedback_content);
        etPhone = findViewById(R.id.et_feedback_phone);
        tvCount = findViewById(R.id.tv_feedback_count);
        tvCount.setText("0/500");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.tv_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        HttpClientUtils.getFeedbackTypes(this);
    }

    private void submit() {
        String content = etContent.getText().toString();
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入您遇到的问题或者建议");
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入您的手机号");
        } else if (phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else {
            LoadingDialog.showLoading(this, "正在提交数据......", false);
            HttpClientUtils.addFeedback(rgType.getCheckedRadioButtonId(), content, phone, null,
                    getIntent().getStringExtra("fId"), this);
        }
    }

    @Override
    public void onSuccess(Object result, String path) {
        switch (path) {
            case "feedback/getFeedbackType":
                for (FeedbackType type : ((FeedbackTypeResp) result).getData()) {
                    RadioButton button = new RadioButton(this);
                    button.setId(type.getCode());
                    button.setText(type.getDesc());
                    rgType.addView(button);
                }
                if (rgType.getChildCount() > 0) {
                    rgType.check(rgType.getChildAt(0).getId());
                }
                break;
            case "feedback/addFeedback":
                LoadingDialog.dismissLoading();
                ToastUtils.showToast(this, "提交成功");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(Object error, String path) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, ((ApiException) error).getEmsg());
    }
}
