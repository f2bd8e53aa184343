/*
 * Uploads local files to cloud storage in the background. startUpload passes a serializable task
 * list to the service, and each task is queued on a shared static executor. A task checks its
 * local path, asks for the remaining space, uploads the file while reporting progress, then
 * submits the stored path to the task's folder. Each status change is saved through BookRepository
 * and posted on EventBus as "upload_progress_update": 1 while uploading, 2 on upload failure, 3
 * when the file is stored but not submitted, 4 when done, 5 for an empty local path, 6 when space
 * is short.
 */
package com.taldania.ishare.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.FileUploadResultResp;
import com.taldania.ishare.retrofit.bean.model.FileUploadResult;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.response.UserRemainSpaceResp;
import com.taldania.ishare.utils.StringUtils;

import h.k.e.callback.Callback;
import h.k.e.progress.ProgressCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CloudFileUploadService extends Service {

    List<String> uploadingPaths = new ArrayList<>();

    /**
     * One core thread with a queue of 50. Extra threads, up to 5, start only once the queue is
     * full. For example, the 52nd waiting task gets a second thread, and with 55 pending, execute
     * throws RejectedExecutionException.
     */
    public static ThreadPoolExecutor uploadExecutor = new ThreadPoolExecutor(1, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(50));

    private List<CloudFileUploadTaskBean> taskList;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The key must match the one used in startUpload. Each start replaces taskList with the
        // new batch.
        if (intent != null && intent.hasExtra("cloudFileUploadTaskBeanList")) {
            taskList = (List<CloudFileUploadTaskBean>) intent.getSerializableExtra("cloudFileUploadTaskBeanList");
            if (taskList != null && taskList.size() > 0) {
                for (final CloudFileUploadTaskBean task : taskList) {
                    uploadingPaths.add(task.getPath());
                    // Each task is captured as final and runs on the executor, not on the main
                    // thread.
                    uploadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            handleUploadTask(task);
                        }
                    });
                }
            }
        }
        // The default Service return restarts the service with a null intent, which the check
        // above ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void handleUploadTask(CloudFileUploadTaskBean task) {
        if (task == null) return;
        // A task without a local file is marked 5 at once and never contacts the server.
        if (StringUtils.isEmpty(task.getLocalPath())) {
            task.setStatus(5);
            BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
            EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            return;
        }

        // Everything after this point continues in network callbacks.
        checkRemainSpace(task);

    }

    /**
     * 检查剩余空间是否足够
     */
    private void checkRemainSpace(final CloudFileUploadTaskBean task) {
        if (task == null || StringUtils.isEmpty(task.getLocalPath())) {
            task.setStatus(5);
            BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
            EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            return;
        }

        HttpClientUtils.getRemainSpace(new Callback() {
            @Override
            public void onSuccess(Object response, String path) {
                UserRemainSpaceResp result = (UserRemainSpaceResp) response;
                // remaining space is reported in MB
                long remainSpace = (long) result.getData() * 1024L * 1024L;
                // For example, a reported value of 10 gives 10485760 bytes, so a 12000000-byte
                // file gets status 6 and is not uploaded.
                if (task.getSize() > remainSpace) {
                    task.setStatus(6);
                    BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                    EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
                    return;
                }

                // Status 3 means the file is already stored, so the result is rebuilt from the
                // task's saved fields instead of uploading the file again.
                if (task.getStatus() == 3) {
                    FileUploadResult uploadResult = new FileUploadResult();
                    uploadResult.setExtension(task.getExtension());
                    uploadResult.setFileName(task.getFileName());
                    uploadResult.setPath(task.getPath());
                    uploadResult.setSize(task.getSize());
                    submitCloudFile(task, uploadResult);
                    return;
                }

                uploadLocalFile(task);
            }

            // A failed space check marks the task failed, 2, or keeps 3 for a file already
            // stored, so the list offers a retry.
            @Override
            public void onFailure(Object response, String message) {
                task.setStatus(task.getStatus() == 3 ? 3 : 2);
                BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            }
        });
    }

    private void uploadLocalFile(final CloudFileUploadTaskBean task) {
        if (task == null || StringUtils.isEmpty(task.getLocalPath())) {
            task.setStatus(5);
            BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
            EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            return;
        }

        HttpClientUtils.uploadFile(new File(task.getLocalPath()), new Callback() {
            @Override
            public void onSuccess(Object response, String path) {
                FileUploadResultResp resp = (FileUploadResultResp) response;
                // A successful call with no data counts as a failure, status 2.
                if (resp == null || resp.getData() == null) {
                    task.setStatus(2);
                    BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                    EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
                    return;
                }

                FileUploadResult result = resp.getData();
                submitCloudFile(task, result);
            }

            @Override
            public void onFailure(Object response, String message) {
                task.setStatus(2);
                BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            }
        }, new ProgressCallback() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // For example, 512 of 2048 bytes sent gives progress 25. Every callback posts an
                // event, so listeners receive many updates per file.
                task.setStatus(1);
                task.setProgress((progress * 100 / total));
                EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
                String msg = task.getFileName() +"  "+ (progress * 100 / total) + " % done ";
                String sss = task.getFileName() +"  "+"================================";
            }
        });
    }

    private void submitCloudFile(final CloudFileUploadTaskBean task, FileUploadResult result) {
        if (task == null || StringUtils.isEmpty(task.getLocalPath())) {
            task.setStatus(5);
            BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
            EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            return;
        }

        // The file's name, size, path and extension go into the task's target folder. On failure
        // the status becomes 3, so a later run skips the file upload and submits the saved path.
        task.setPath(result.getPath());
        HttpClientUtils.uploadWechatFile(result.getFileName(), result.getSize(), result.getPath(), result.getExtension(), task.getFolderId(), new Callback() {
            @Override
            public void onSuccess(Object response, String path) {
                // The folder-refresh event is posted before the task's own status 4 update.
                EventBus.getDefault().post(new KeyValuePair("updataCloudFile", true));
                task.setStatus(4);
                BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            }

            @Override
            public void onFailure(Object response, String message) {
                task.setStatus(3);
                BookRepository.getInstance().saveCloudFileUploadTaskBean(task);
                EventBus.getDefault().post(new KeyValuePair("upload_progress_update", task));
            }
        });
    }

    /**
     * The list and its elements must be serializable; the cast throws if the list type is not.
     */
    public static void startUpload(Context context, List<CloudFileUploadTaskBean> taskList) {
        Intent service = new Intent(context, CloudFileUploadService.class);
        service.putExtra("cloudFileUploadTaskBeanList", (Serializable) taskList);
        context.startService(service);
    }

}
