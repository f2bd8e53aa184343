/*
 * Asks for an email address, prefilled with the email from the session's user info when one is
 * set. OK checks the input with StringUtils.isEmail. A valid address hides the error message and
 * goes to OnSearchListener; an invalid one shows the message. Cancel dismisses, and outside
 * touches do not.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldania.ishare.R;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.utils.StringUtils;

public class LookForDocumentDialog extends Dialog {
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_ok)
    TextView dialogOk;

    Context context;
    OnSearchListener listener;

    public LookForDocumentDialog(@NonNull Context context, OnSearchListener listener) {
        super(context, R.style.SystemDialog);
        setContentView(R.layout.dialog_look_for_document);
        // bind runs before initWindow because initWindow writes into edContent.
        ButterKnife.bind(this);
        this.context = context;
        this.listener = listener;
        initWindow();
    }

    private void initWindow() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Assumes UserSession holds user info; a null getUserInfo would throw here.
        if (StringUtils.isNotEmpty(UserSession.getInstance().getUserInfo().getEmail())) {
            edContent.setText(UserSession.getInstance().getUserInfo().getEmail());
        }
    }

    /**
     * Shows the same message the OK button shows for invalid input, for callers to use.
     */
    public void showErrorMessage() {
        dialogMessage.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                if (StringUtils.isEmail(edContent.getText().toString())) {
                    dialogMessage.setVisibility(View.GONE);
                    // The dialog stays open after a valid email; the listener can dismiss it or
                    // call showErrorMessage.
                    listener.onSearch(edContent.getText().toString());
                } else {
                    dialogMessage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public interface OnSearchListener {
        void onSearch(String email);
    }
}
