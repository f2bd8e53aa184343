/*
 * Base fragment with the same lazily built, reused LoadingDialog helpers as BaseActivity, using
 * the host activity as the dialog context. It also creates a SessionHelper in onCreate and keeps a
 * viewDestroyed flag for async callers. Subclasses must supply resolveText.
 */
package com.utils.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import session.SessionHelper;

/**
 * Fragment基础类
 */
public abstract class BaseFragment extends Fragment {
    protected LoadingDialog loadingDialog;
    protected boolean viewDestroyed = false;
    protected SessionHelper sessionHelper = null;
    protected abstract String resolveText(String key);

    /**
     * The cancelable flag and listener apply only on the call that creates the dialog; after that,
     * only the message changes.
     */
    protected void showLoading(String text, boolean cancelable, DialogInterface.OnCancelListener listener) {
        if (loadingDialog == null) {
            // getActivity() supplies the dialog context, so the fragment must be attached when the
            // dialog is first built.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                loadingDialog.setOnCancelListener(listener);
            }

        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    protected void showLoadingText(String text) {
        // Unlike BaseActivity.showLoading(String), this attaches no cancel listener when it
        // creates the dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    protected void showLoadingById(int stringId) {
        showLoadingText(getString(stringId));
    }


    protected void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isViewDestroyed() {
        return viewDestroyed;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = new SessionHelper();
        viewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        // Set when the view is torn down and cleared only in onCreate.
        viewDestroyed = true;
        super.onDestroyView();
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
        showLoadingText("");
    }

}
