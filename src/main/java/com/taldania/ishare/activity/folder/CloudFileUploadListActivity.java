/*
 * Lists cloud upload tasks stored in BookRepository in a RecyclerView and lets each row retry or
 * delete its task through two child views. initTitleBar builds the list and adapter, and
 * initBackButton asks the server for remaining space and shows a prompt when it is under 1.0.
 * Upload progress arrives over EventBus as KeyValuePair events and is copied onto the matching
 * bean in uploadTasks. Row positions from child clicks index that same list.
 */
package com.taldania.ishare.activity.folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.CloudFileUploadService;
import com.taldania.ishare.adapter.CloudFileUploadAdapter;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.response.UserRemainSpaceResp;
import h.k.e.callback.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudFileUploadListActivity extends BaseActivity implements OnItemChildClickListener {

    @BindView(R.id.tv_prompt_information)
    TextView tvPromptInformation;
    @BindView(R.id.tv_upload_number)
    TextView tvUploadNumber;
    @BindView(R.id.upload_list)
    RecyclerView uploadList;

    /**
     * Positions from row clicks index this list, so it is reloaded from the repository after each
     * delete.
     */
    private List<CloudFileUploadTaskBean> uploadTasks;
    private CloudFileUploadAdapter uploadAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CloudFileUploadListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Deletes the task by id in the repository, reloads the list, and refills the adapter's data
     * in place. Any exception, such as a position past the end, is swallowed and the method just
     * returns.
     */
    private void deleteUploadTask(int position) {
        try {
            CloudFileUploadTaskBean uploadTaskBean = uploadTasks.get(position);
            BookRepository.getInstance().deleteCloudFileUploadTaskBean(uploadTaskBean.getId());
            uploadTasks = BookRepository.getInstance().getCloudFileUploadTaskBean();
            uploadAdapter.getData().clear();
            uploadAdapter.addData((Collection<? extends CloudFileUploadTaskBean>) uploadTasks);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * startUpload takes a list, so the single task is wrapped in a new one; no stored state
     * changes here.
     */
    private void retryUpload(int position) {
        try {
            CloudFileUploadTaskBean uploadTaskBean = uploadTasks.get(position);
            List<CloudFileUploadTaskBean> list = new ArrayList<>();
            list.add(uploadTaskBean);
            CloudFileUploadService.startUpload(CloudFileUploadListActivity.this, list);
        } catch (Exception e) {
            return;
        }
    }

    private void initBackButton() {
        // Only a success with data under 1.0 changes the screen. The prompt is never hidden again,
        // and failures are ignored.
        HttpClientUtils.getRemainSpace(new Callback() {
            @Override
            public void onSuccess(Object obj, String tag) {
                UserRemainSpaceResp userRemainSpaceResp = (UserRemainSpaceResp) obj;
                if (userRemainSpaceResp.getData() < 1.0) {
                    tvPromptInformation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Object obj, String tag) {
            }
        });
    }

    private void initTitleBar() {
        // Only the retry and delete child views report clicks, and they go to onItemChildClick on
        // this activity.
        uploadList.setLayoutManager(new LinearLayoutManager(this));
        uploadTasks = BookRepository.getInstance().getCloudFileUploadTaskBean();
        uploadAdapter = new CloudFileUploadAdapter(uploadTasks);
        uploadAdapter.addChildClickViewIds(new int[]{R.id.ll_retry_upload, R.id.tv_delete_upload_task});
        uploadAdapter.setOnItemChildClickListener(this);
        uploadList.setAdapter(uploadAdapter);
    }

    /**
     * Handles only the key upload_progress_update, whose value must be a CloudFileUploadTaskBean.
     * Status 1 shows completed over submitted counts from CloudFileUploadService.uploadExecutor,
     * for example 2/5 once two of five tasks finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(KeyValuePair event) {
        String key = event.getKey();
        // 根据 event 的不同做不同的操作
        switch (key) {
            case "upload_progress_update":
                CloudFileUploadTaskBean uploadTaskBean = (CloudFileUploadTaskBean) event.getValue();
                if (uploadTaskBean.getStatus() == 1) {
                    tvUploadNumber.setVisibility(View.VISIBLE);
                    tvUploadNumber.setText("\u6b63\u5728\u4e0a\u4f20" + CloudFileUploadService.uploadExecutor.getCompletedTaskCount() + "/" + CloudFileUploadService.uploadExecutor.getTaskCount());
                }
                // Matching is by id rather than position; status and progress are copied onto the
                // listed bean and the list is redrawn. An id not in the list changes nothing.
                for (CloudFileUploadTaskBean item : uploadTasks) {
                    if (item.getId().equals(uploadTaskBean.getId())) {
                        item.setStatus(uploadTaskBean.getStatus());
                        item.setProgress(uploadTaskBean.getProgress());
                        uploadAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ll_retry_upload:
                //重试
                retryUpload(position);
                break;
            case R.id.tv_delete_upload_task:
                //删除
                deleteUploadTask(position);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_file_upload_list);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitleText("\u4e0a\u4f20\u5217\u8868");
        // initTitleBar needs uploadList, so it runs after ButterKnife.bind.
        initTitleBar();
        initBackButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
