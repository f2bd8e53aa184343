/*
 * Loads the feedback types on create and turns each into a radio button whose view id is the
 * type's code, checking the first. The submit button sends the checked id as the type together
 * with the raw text of the three fields and null for the remaining argument. Both requests answer
 * into onSuccess, told apart by tag. A successful submit closes the screen; any failure closes the
 * loading dialog and shows the server message.
 */
package com.taldania.ishare.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.FeedbackType;
import com.taldania.ishare.retrofit.bean.response.FeedbackTypeResp;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

import java.util.List;

/**
 * Feedback: pick a type (feedback/getFeedbackType), write the message and optional phone and email,
 * and submit (feedback/addFeedback). The server judges the message; its refusal is shown as is.
 */
public class FeedbookActivity extends BaseActivity implements Callback {

  private RadioGroup rgFeedbackType;
  private EditText etContent;
  private EditText etTell;
  private EditText etEmail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedbook);
    setTitleText("意见反馈");
    rgFeedbackType = findViewById(R.id.rg_feedback_type);
    etContent = findViewById(R.id.et_content);
    etTell = findViewById(R.id.et_tell);
    etEmail = findViewById(R.id.et_email);
    findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Submit does not check the fields here; with no type loaded the checked id is -1.
        LoadingDialog.showLoading(FeedbookActivity.this, "正在提交", true);
        HttpClientUtils.addFeedback(rgFeedbackType.getCheckedRadioButtonId(), etContent.getText().toString(),
            etTell.getText().toString(), etEmail.getText().toString(), null, FeedbookActivity.this);
      }
    });
    HttpClientUtils.getFeedbackTypes(this);
  }

  @Override
  public void onSuccess(Object result, String Tag) {
    switch (Tag) {
      case "feedback/getFeedbackType":
        List<FeedbackType> types = ((FeedbackTypeResp) result).getData();
        for (FeedbackType type : types) {
          // The button id is the type code that addFeedback sends.
          RadioButton button = new RadioButton(this);
          button.setId(type.getCode());
          button.setText(type.getDesc());
          rgFeedbackType.addView(button);
        }
        // Checking the first type by its code works because that code is also its button id; an
        // empty list leaves nothing checked.
        if (types.size() > 0) {
          rgFeedbackType.check(types.get(0).getCode());
        }
        break;
      case "feedback/addFeedback":
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, "提交成功，感谢您的反馈");
        finish();
        break;
    }
  }

  @Override
  public void onFailure(Object result, String Tag) {
    // A failed type load shows no loading dialog of its own; the dismiss here serves the submit.
    LoadingDialog.dismissLoading();
    ToastUtils.showToast(this, ((ApiException) result).getEmsg());
  }
}
