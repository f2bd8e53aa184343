package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.utils.StringUtils;

/**
 * Centered dialog with a title, a message, an optional input field, an optional tip line and two
 * buttons (negative on the left, positive on the right). The views are looked up in the
 * constructor, so every setter and the input field can be used before show(). Both buttons dismiss
 * the dialog until a caller sets their listeners; a caller's listener replaces that dismiss.
 */
public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView tipView;
    private TextView closeView;
    private TextView negativeButton;
    private TextView positiveButton;
    private View buttonDivider;
    /**
     * The one input field, hidden until a caller makes it visible. The three names are the same
     * view; callers use whichever name they were written with.
     */
    public EditText inputView;
    public EditText editText;
    public EditText inputEdit;

    private final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 80% of the screen width, e.g. 864px on a 1080px wide screen.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.confirm_title);
        messageView = (TextView) findViewById(R.id.confirm_message);
        tipView = (TextView) findViewById(R.id.confirm_tip);
        closeView = (TextView) findViewById(R.id.confirm_close);
        negativeButton = (TextView) findViewById(R.id.confirm_negative);
        positiveButton = (TextView) findViewById(R.id.confirm_positive);
        buttonDivider = findViewById(R.id.confirm_button_divider);
        inputView = (EditText) findViewById(R.id.confirm_input);
        editText = inputView;
        inputEdit = inputView;
        negativeButton.setOnClickListener(dismissListener);
        positiveButton.setOnClickListener(dismissListener);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * An empty title hides the title line.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * Text with clickable spans (for example links in an agreement) gets link handling, so the
     * spans answer taps.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        if (message instanceof Spanned) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    /**
     * A small grey line under the message.
     */
    public void setTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the close mark in the top right corner; a tap on it calls the listener.
     */
    public void setCloseListener(View.OnClickListener listener) {
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(listener != null ? listener : dismissListener);
    }

    /**
     * An empty text hides the negative button, which leaves the positive button alone on the row.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener, true);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener, true);
    }

    /**
     * Same as setNegativeButton, except that an empty text keeps the label "取消".
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener, false);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        setButton(negativeButton, null, listener, false);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        setButton(negativeButton, null, listener, false);
    }

    public void setCancelListener(View.OnClickListener listener) {
        setButton(negativeButton, null, listener, false);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        setButton(negativeButton, null, listener, false);
    }

    /**
     * An empty text hides the positive button, which leaves the negative button alone on the row.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener, true);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener, true);
    }

    /**
     * Same as setPositiveButton, except that an empty text keeps the label "确定".
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener, false);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        setButton(positiveButton, null, listener, false);
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        setButton(positiveButton, null, listener, false);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setButton(positiveButton, null, listener, false);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        setButton(positiveButton, null, listener, false);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setButton(positiveButton, null, listener, false);
    }

    /**
     * A null listener leaves the button dismissing the dialog. The divider between the buttons is
     * shown only while both buttons are.
     */
    private void setButton(TextView button, String text, View.OnClickListener listener, boolean emptyHides) {
        if (!StringUtils.isEmpty(text)) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        } else if (emptyHides) {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(listener != null ? listener : dismissListener);
        buttonDivider.setVisibility(negativeButton.getVisibility() == View.VISIBLE
                && positiveButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
