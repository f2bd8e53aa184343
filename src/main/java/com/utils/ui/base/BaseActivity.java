/*
 * Base activity that wraps each subclass layout in a shared frame holding an optional title bar,
 * and tracks every instance in ActivityStack. onCreate installs the frame and registers the
 * activity. A subclass then calls setContentView, which puts its view into the frame's root_layout
 * and wires the title text, back button and right-side controls. onDestroy unregisters the
 * activity. The loading helpers build one LoadingDialog lazily and reuse it, and the destroyed
 * flag lets async callers check whether the activity is gone.
 */
package com.utils.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.boyunzhihui.commonlibrary.R;
import com.gyf.barlibrary.ImmersionBar;

import session.SessionHelper;

/**
 * @descn:顶级基类activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected static final String defaultTitle = "爱问资源分享";
    public static final String TAG = "BaseActivity";
    protected String title;
    protected LoadingDialog loadingDialog;
    protected RelativeLayout titleBar;
    protected TextView titleName;
    protected boolean destroyed = false;
    protected LinearLayout rootLayout;
    protected ImageView rightButton;
    protected TextView rightText;
    protected SessionHelper sessionHelper = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ImmersionBar colour arguments are resource ids.
        ImmersionBar.with(this).statusBarColor(R.color.color_fcfcfb).statusBarDarkFont(true).navigationBarColor(R.color.txt_333333).fitsSystemWindows(true).init();
        // Calls the superclass version directly, so the frame layout becomes the window content
        // instead of going through the overridden setContentView below.
        super.setContentView(R.layout.view_action_bar);
        // Registering here and removing in onDestroy keeps ActivityStack in step with the living
        // instances.
        ActivityStack.getInstance().push(this);
        destroyed = false;
        sessionHelper = new SessionHelper();
    }

    private void initBackButton() {
        final ImageView back = (ImageView) rootLayout.findViewById(R.id.title_back_btn);
        rightButton = (ImageView) rootLayout.findViewById(R.id.title_right_btn);
        rightText = (TextView) rootLayout.findViewById(R.id.title_right_textview);
        // The handler that finishes the activity is attached only when the layout leaves the back
        // button visible or invisible; a GONE button gets no handler.
        if (back.getVisibility() != View.GONE) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initTitleName() {
        titleBar = (RelativeLayout) rootLayout.findViewById(R.id.rl_title_bar);
        // If title was not set before setContentView, the default text is stored and the whole bar
        // is hidden. A later setTitleText shows the bar again.
        if (title == null) {
            title = defaultTitle;
            titleBar.setVisibility(View.GONE);
        }
        titleName = (TextView) rootLayout.findViewById(R.id.title_name_textview);
        titleName.setText(title);
    }

    private void initTitleBar() {
        initTitleName();
        initBackButton();
    }

    protected void showLoading(String text, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // The cancelable flag and listener take effect only on the call that builds the dialog.
        // Later calls reuse that dialog and change only its message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                loadingDialog.setOnCancelListener(listener);
            }
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    /**
     * 显示右边图标
     */
    public ImageView showRightButton(int resId) {
        // rightButton is looked up in setContentView, so this must run after the subclass content
        // has been set.
        rightButton.setImageResource(resId);
        rightButton.setVisibility(View.VISIBLE);
        return rightButton;
    }

    protected void showLoadingById(int stringId) {
        showLoading(getString(stringId));
    }

    /**
     * titleBar and titleName are filled in by setContentView, so calling this any earlier reaches
     * null fields.
     */
    protected void setTitleText(String text) {
        title = text;
        titleBar.setVisibility(View.VISIBLE);
        titleName.setText(title);
    }

    /**
     * 显示右边文本
     */
    public TextView showRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    /**
     * When this call builds the dialog, it attaches a cancel listener that forwards to
     * onLoadingCancelled. Every call turns back-key cancel on again while blocking outside
     * touches.
     */
    protected void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingCancelled();
                }
            });
        }
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Any exception thrown while dismissing is swallowed, so this never passes a failure to the
     * caller.
     */
    protected void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the stack and marks it destroyed before the superclass
        // teardown, then releases the ImmersionBar state.
        ActivityStack.getInstance().remove(this);
        destroyed = true;
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes the activity, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onLoadingCancelled() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean isLoadingShowing() {
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        }
        return false;
    }

    protected void showDefaultLoading() {
        showLoading("");
    }
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        this.setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // The container comes from the frame installed in onCreate. If it is missing, the view is
        // not added and the title bar is left uninitialized.
        rootLayout = findViewById(R.id.root_layout);
        if (rootLayout == null) return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initTitleBar();
    }
}
