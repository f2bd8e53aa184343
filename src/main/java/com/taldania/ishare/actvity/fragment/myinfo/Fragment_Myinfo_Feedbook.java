/*
 * Builds a feedback screen where the user types a problem description and an 11-digit phone
 * number, optionally attaches up to three images, and submits them through
 * OkhttpRequest.feedBackData. Image picking first checks the storage permission, then opens
 * MultiImageSelector. Its result arrives in onActivityResult, which posts a "feedback_add"
 * EventBus event back to this fragment so FeedBackMessage can show the picks in a three-column
 * grid. The fragment is registered with EventBus from onCreate to onDestroy. FeedBackMessage also
 * handles submit-result and error events by closing the loading dialog. Two text watchers keep
 * text and text_phone current for the submit click handler.
 */
package com.taldania.ishare.actvity.fragment.myinfo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.Feedback_Adapter;
import com.taldania.ishare.base.BaseFragment;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.utils.ImageUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingCustom;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Myinfo_Feedbook extends BaseFragment {

    /**
     * Request code passed to the selector's start call and matched in onActivityResult to
     * recognise the image-picking result.
     */
    private static final int REQUEST_IMAGE = 1;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so a
     * granted read permission can reopen the picker.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private Activity mAct;
    private View mLayout;
    private TextView layout_title_tv_title, tv_commint, fragment_myinfo_feedbook_tv_count;
    private ImageView layout_title_iv_back;
    private ImageView layout_title_iv_menu;
    private EditText editText_text, editText_phone;
    private String text, text_phone;
    private LinearLayout ll_picture;
    private RecyclerView recyclerView;
    /**
     * Paths of the currently chosen images. It stays null until the first pick, and each new pick
     * replaces the whole list. It is handed to the selector as its preselection and to
     * feedBackData on submit.
     */
    private ArrayList<String> mSelectPath;
    private Feedback_Adapter mAdapter;
    private int counts;
    private OkhttpRequest okhttpRequest=new OkhttpRequest();

    private ImageView iv_picture;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FeedBackMessage(com.taldania.ishare.common.MessageEvent event) {
        switch (event.getType()) {
            case "feedback_add":
                mSelectPath = (ArrayList<String>) event.getData();
                // An empty selection leaves the placeholder visible and the grid hidden. One or
                // more paths swap them and build a new adapter over the list.
                if (mSelectPath.size() > 0) {
                    ll_picture.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mAdapter = new Feedback_Adapter(mAct, mSelectPath);
                    // Three columns, matching the three-image limit set in selectPhoto, so every
                    // pick fits on one row.
                    recyclerView.setLayoutManager(new GridLayoutManager(mAct, 3));
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged(mSelectPath);
                }
                break;
            case "feedback":
                selectPhoto();
                break;
            case "user_subfeedback":
                // Submission succeeded: the loading dialog opened by the submit click is closed,
                // the returned string is shown as a toast, and the host activity is finished.
                LoadingCustom.dismissprogress();
                String data= (String) event.getData();
                ToastUtils.showToast(mAct,data);
                mAct.finish();
                break;
            case "error":
                LoadingCustom.dismissprogress();
                Object msg=event.getData();
                // Only the "error_feed_book" payload gets a failure toast. Any other error payload
                // just dismisses the progress dialog.
                if (msg.equals("error_feed_book"))
                {
                    ToastUtils.showToast(mAct,"意见反馈失败");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        if (mLayout == null) {
            mAct = getActivity();
            mLayout = mAct.getLayoutInflater().inflate(R.layout.fragment_myinfo_feedbook, null);
            initView();
            initData();
            onClickListener();
        } else {
            // A View can have only one parent, so the cached layout is detached from its previous
            // container before it is returned for re-attachment.
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }
        }
        return mLayout;
    }

    private void initView() {
        editText_text = (EditText) mLayout.findViewById(R.id.fragment_myinfo_feedbook_et_content);
        editText_phone = (EditText) mLayout.findViewById(R.id.fragment_myinfo_feedbook_phone);
        tv_commint = (TextView) mLayout.findViewById(R.id.tv_commint);
        ll_picture = (LinearLayout) mLayout.findViewById(R.id.ll_picture);
        layout_title_iv_back = (ImageView) mLayout.findViewById(R.id.layout_title_iv_back);
        layout_title_tv_title = (TextView) mLayout.findViewById(R.id.layout_title_tv_title);
        layout_title_tv_title.setText("意见反馈");
        layout_title_iv_menu = (ImageView) mLayout.findViewById(R.id.layout_title_iv_menu);
        layout_title_iv_menu.setVisibility(View.GONE);
        fragment_myinfo_feedbook_tv_count = (TextView) mLayout.findViewById(R.id.fragment_myinfo_feedbook_tv_count);
        // Counter starts at zero characters of a 500 shown limit. The content watcher rewrites it
        // on every edit.
        fragment_myinfo_feedbook_tv_count.setText("0/500");
        recyclerView = (RecyclerView) mLayout.findViewById(R.id.recycler_view);
    }


    private void onClickListener() {
        ll_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        layout_title_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.finish();
            }
        });
        tv_commint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: content first, then phone emptiness, then phone length.
                // Only the first failing check shows its toast.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showToast(mAct,"请输入您遇到的问题或者建议");
                } else if (StringUtils.isEmpty(text_phone)) {
                    ToastUtils.showToast(mAct,"请输入您的手机号");
                } else {
                    // Only the length is checked: a 10- or 12-character entry is rejected, while
                    // any 11-character string passes.
                    if (text_phone.length()!=11)
                    {
                        ToastUtils.showToast(mAct,"请输入正确的手机号");
                    }else
                    {
                        LoadingCustom.showprogress(mAct, "正在提交数据......",false);
                        // For one, two or three selected paths, each path is passed to
                        // ImageUtils.getimage in list order. A null or empty list skips this step,
                        // and the list is sent to feedBackData unchanged either way.
                        if (mSelectPath != null) {
                            if (mSelectPath.size() == 1) {
                                ImageUtils.getimage(mSelectPath.get(0));
                            } else if (mSelectPath.size() == 2) {
                                ImageUtils.getimage(mSelectPath.get(0));
                                ImageUtils.getimage(mSelectPath.get(1));
                            } else if (mSelectPath.size() == 3) {
                                ImageUtils.getimage(mSelectPath.get(0));
                                ImageUtils.getimage(mSelectPath.get(1));
                                ImageUtils.getimage(mSelectPath.get(2));
                            }
                        }
                        new OkhttpRequest().feedBackData(mSelectPath,text,text_phone);
                    }
                }
            }
        });
        editText_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves the current content for the submit handler and shows its length against
                // 500. For example, 12 typed characters display "12/500".
                text = editText_text.getText().toString();
                fragment_myinfo_feedbook_tv_count.setText(s.toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone text is captured after each change, so text_phone always reflects the
                // field's last edit; it stays null until the user types.
                text_phone = editText_phone.getText().toString();
            }
        });
    }

    private void selectPhoto() {
        // The READ_EXTERNAL_STORAGE permission constant exists from API 16 (JELLY_BEAN), so older
        // devices skip the runtime check and go straight to the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            boolean isShow = true;
            // Caps the selection at three images, in multi-select mode with a camera entry.
            // Passing mSelectPath as origin preselects the previous choices so they can be edited
            // rather than lost.
            int maxNum = 3;
            MultiImageSelector selector = MultiImageSelector.create(mAct);
            selector.showCamera(isShow);
            selector.count(maxNum);
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When Android says a rationale should be shown, the request is delayed behind a dialog.
        // Cancel just dismisses it, so no permission result arrives and the picker stays closed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mAct, permission)) {


            new AlertDialog.Builder(mAct)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The fragment's own requestPermissions is used so the result comes
                            // back to this fragment's onRequestPermissionsResult, not only to the
                            // activity.
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();

        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result carrying an Intent is read. A cancelled picker
        // that returns no data leaves mSelectPath unchanged.
        if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                // Rather than updating views here, the new list is posted as a "feedback_add"
                // event, which this fragment receives in FeedBackMessage on the main thread.
                EventBus.getDefault().post(new com.taldania.ishare.common.MessageEvent<Object>("feedback_add", mSelectPath));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // Reopens the picker only when the first grant result is a grant. A denial, or an
                // empty result array from an interrupted request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPhoto();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void handleMessage3(Message message) {

    }

    private void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in the lifecycle method paired with the onCreate registration, so no events
        // reach this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
