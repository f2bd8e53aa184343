package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CloudDownloadTest {

    /**
     * FileDownloader binds its download service, which Android runs in the ":filedownloader" process;
     * Robolectric has one process and answers a bind with the binder registered here.
     */
    public static void downloadServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        android.os.IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        // One process holds both sides here, and both share one snapshot flow: a service made after the app's
        // first download takes it over, so the app's receiver is put back, as in the app's own process.
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    /** Runs the services that the app started, as Android would. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(TaskService.class.getName())) {
                Robolectric.buildService(TaskService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Reads the cloud row's ring and the task list's texts at each progress event, after the screens took it. */
    public static class Progress {
        final FragmentActivity host;
        final TaskListActivity tasks;
        int ring;
        final java.util.Set<String> shown = new java.util.HashSet<>();

        Progress(FragmentActivity host, TaskListActivity tasks) {
            this.host = host;
            this.tasks = tasks;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(KeyValuePair event) {
            if ("downloadProgressUpdate".equals(event.getKey()) && ((TaskBean) event.getValue()).getStatus() == 1) {
                View bar = CloudBrowseTest.list(host).getChildAt(0).findViewById(R.id.circleProgressBar);
                ring = bar.isShown() ? Math.max(ring, ReflectionHelpers.<Integer>getField(bar, "progress")) : ring;
                TaskListTest.laidOut(tasks);
                shown.addAll(Screens.texts(tasks));
            }
        }
    }

    @Test
    public void cloudFileDownloadsWithProgressIntoTheDownloadFolderThenOpensAtOnce() throws Exception {
        Screens.login("13800000003");
        String text = "第一季度报告" + new String(new char[100 * 1024]).replace('\0', '.');
        Cloud.cloudFile("第一季度报告.txt", text, "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        downloadServiceRuns();
        FragmentActivity host = CloudBrowseTest.cloudTab();
        assertTrue(CloudBrowseTest.shows(host, "第一季度报告.txt"));
        CloudBrowseTest.tap(host, 0, R.id.ll_content);
        host.findViewById(R.id.image_task_list).performClick();
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // at each progress of the download, the row's ring and the task list as the screens draw them
        Progress progress = new Progress(host, tasks);
        EventBus.getDefault().register(progress);
        runStartedServices();

        TaskBean task = BookRepository.getInstance().getUnCompletedTaskList().get(0);
        Cloud.awaitTimed(() -> BookRepository.getInstance().getCompletedTaskList1().size() > 0);
        assertTrue("ring " + progress.ring, progress.ring > 0);
        assertTrue(progress.shown.toString(), progress.shown.stream().anyMatch(t -> t.endsWith("/100.0KB")));
        assertTrue(progress.shown.toString(), progress.shown.stream().noneMatch(t -> t.matches("\\d+%") && Integer.parseInt(t.replace("%", "")) > 100));
        File saved = new File(ApiConfig.defaultBaseUrl + task.getId(), "第一季度报告.txt");
        assertTrue(saved.exists());
        assertEquals(text, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The local copy now opens in the reader without another download.
        shadowOf(host).getNextStartedActivity();
        runStartedServices();
        CloudBrowseTest.tap(host, 0, R.id.ll_content);
        Intent reader = shadowOf(host).getNextStartedActivity();
        assertEquals("com.taldania.ishare.activity.reader.TxtReaderActivity", reader.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), reader.getStringExtra("filePath"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
