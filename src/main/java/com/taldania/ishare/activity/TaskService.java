/*
 * Runs downloads for stored task records in a started service: each start intent names either one
 * task fid or a list of download infos, and the service looks up the matching TaskBean in
 * BookRepository and passes the beans to startDownloads. That method builds one FileDownloader
 * task per bean, records it in the shared TaskListActivity.downloadTasks map and starts the whole
 * batch in one queue. A single lazily created listener turns download callbacks into status
 * changes on the bean tagged on each task, saves finished or failed beans, and posts each change
 * on the default EventBus under the key downloadProgressUpdate.
 */
package com.taldania.ishare.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.FileListDodownloadInfo;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskService  extends Service {
    /**
     * Created on the first startDownloads call and reused afterwards; the callbacks compare each
     * task's listener to this field and act only on tasks that use it.
     */
    private FileDownloadListener downloadListener;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Extras are checked in this order, so an intent carrying several of them is handled
            // only by the first one that matches.
            if (intent.hasExtra("fId")){
                // A single fid is wrapped in a one-element list so that both download branches go
                // through startDownloads.
                TaskBean b = BookRepository.getInstance().getTaskBean(intent.getStringExtra("fId"));
                List<TaskBean> list = new ArrayList<>();
                list.add(b);
                startDownloads(list);
            }else if (intent.hasExtra("TaskBeanList")){
                // Expects an ArrayList of FileListDodownloadInfo; each entry's fid is looked up,
                // so a list of two entries starts two downloads in one queue.
                List<FileListDodownloadInfo> list=(ArrayList<FileListDodownloadInfo>)intent.getSerializableExtra("TaskBeanList");
                List<TaskBean> tasks = new ArrayList<>();
                for (FileListDodownloadInfo   b: list){
                    TaskBean bb = BookRepository.getInstance().getTaskBean(b.getFid());
                    tasks.add(bb);
                }

                startDownloads(tasks);
            }else if (intent.hasExtra("uploadFid")){
                BookRepository.getInstance().getTaskBean(intent.getStringExtra("uploadFid"));
            }

        }
        return super.onStartCommand(intent, flags, startId);

    }
    private void startDownloads(List<TaskBean> list) {
        final int MAX_COL_PROGRESS_NUM = 300;
        final int MAX_SPEED = 2;
        if (downloadListener == null) {
            downloadListener = createListener();
        }
        final FileDownloadQueueSet queueTarget = new FileDownloadQueueSet(downloadListener);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (TaskBean b : list ) {
            // Each task downloads the bean's URL to the bean's path, with false meaning the path
            // is a file, and carries the bean as its tag so the listener can find it again.
            final BaseDownloadTask task = FileDownloader.getImpl().create(b.getDownloadUrl())
                    .setPath(b.getPath(), false)
                    .setTag(b);
            // Registered by bean id so TaskListActivity can reach the running task; only completed
            // removes it again.
            TaskListActivity.downloadTasks.put(b.getId(),task);
            tasks.add(task);
        }


        // Caps progress callbacks at 300 per task, which also caps the progress handler's EventBus
        // posts per download.
        queueTarget.setCallbackProgressTimes(MAX_COL_PROGRESS_NUM);
        // The constant named MAX_SPEED (2) is passed as the automatic retry count.
        queueTarget.setAutoRetryTimes(MAX_SPEED);

        // downloadTogether runs the tasks in parallel rather than one after another; nothing
        // starts until start is called.
        queueTarget.downloadTogether(tasks);
        queueTarget.start();
    }

    private FileDownloadListener createListener() {
        return new FileDownloadListener() {
            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean connected, int soFarBytes, int totalBytes) {
                super.connected(task, etag, connected, soFarBytes, totalBytes);
                if (task.getListener() != downloadListener){

                }
            }

            @Override
            protected void pending(BaseDownloadTask task, int currentOffset, int totalLength) {

                if (task.getListener() != downloadListener){

                    return;
                }
                TaskBean downLoadBean = (TaskBean) task.getTag();
                // Status 1 marks the bean as in progress; pending records the offset already
                // fetched but no speed.
                downLoadBean.setStatus(1);
                downLoadBean.setFinished(currentOffset);
                EventBus.getDefault().post(new KeyValuePair("downloadProgressUpdate", downLoadBean));

            }

            @Override
            protected void progress(BaseDownloadTask task, int currentOffset, int totalLength) {

                if (task.getListener() != downloadListener){
                    return;
                }

                TaskBean downLoadBean = (TaskBean) task.getTag();
                downLoadBean.setStatus(1);
                // Speed and offset change only the bean in memory; progress is posted but not
                // saved to BookRepository.
                downLoadBean.setSpeed(task.getSpeed());
                downLoadBean.setFinished(currentOffset);
                EventBus.getDefault().post(new KeyValuePair("downloadProgressUpdate", downLoadBean));

            }

            @Override
            protected void warn(BaseDownloadTask task) {

                if (task.getListener() != downloadListener){

                    return;
                }

                TaskBean downLoadBean = (TaskBean) task.getTag();
                // A warning is stored as status 3, the same status as an error, and saved with the
                // current time.
                downLoadBean.setStatus(3);
                downLoadBean.setUpdateTime(System.currentTimeMillis());
                BookRepository.getInstance().saveTaskBean(downLoadBean);
                EventBus.getDefault().post(new KeyValuePair("downloadProgressUpdate", downLoadBean));
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                if (task.getListener() != downloadListener) {

                }
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable e, int currentOffset, int totalLength) {
                super.retry(task, e, currentOffset, totalLength);
                if (task.getListener() != downloadListener) {

                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != downloadListener) {

                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (task.getListener() != downloadListener) return;
                TaskBean downLoadBean = (TaskBean) task.getTag();
                // The finished task leaves the shared map, and status 2 with a fresh update time
                // is saved and posted.
                TaskListActivity.downloadTasks.remove(downLoadBean.getId());
                downLoadBean.setStatus(2);
                downLoadBean.setUpdateTime(System.currentTimeMillis());
                BookRepository.getInstance().saveTaskBean(downLoadBean);
                EventBus.getDefault().post(new KeyValuePair("downloadProgressUpdate", downLoadBean));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (task.getListener() != downloadListener) {
                    return;
                }
                TaskBean downLoadBean = (TaskBean) task.getTag();
                // A failure is saved as status 3 with the current time; unlike completed, this
                // does not remove the task from the shared map.
                downLoadBean.setStatus(3);
                downLoadBean.setUpdateTime(System.currentTimeMillis());
                BookRepository.getInstance().saveTaskBean(downLoadBean);
                EventBus.getDefault().post(new KeyValuePair("downloadProgressUpdate", downLoadBean));
            }
        };
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so clients can only start this service with intents.
        return null;
    }
}
