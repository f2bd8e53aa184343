package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    static void downloadServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        android.os.IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
    }

    /** Runs the services that the app started, as Android would. */
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(TaskService.class.getName())) {
                Robolectric.buildService(TaskService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void cloudFileDownloadsWithProgressIntoTheDownloadFolderThenOpensAtOnce() throws Exception {
        Screens.login("13800000003");
        String text = "第一季度报告" + new String(new char[3 * 1024 * 1024]).replace('\0', '.');
        Cloud.cloudFile("report.txt", text, "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        downloadServiceRuns();
        FragmentActivity host = CloudBrowseTest.cloudTab();
        assertTrue(CloudBrowseTest.shows(host, "report.txt"));
        CloudBrowseTest.tap(host, 0, R.id.ll_content);
        host.findViewById(R.id.image_task_list).performClick();
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        runStartedServices();

        // the download's replies one by one, each drawn as a frame would: the row's ring and the task list follow it
        TaskBean task = BookRepository.getInstance().getUnCompletedTaskList().get(0);
        int ring = 0;
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < 20000 && BookRepository.getInstance().getCompletedTaskList1().isEmpty(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            View bar = CloudBrowseTest.list(host).getChildAt(0).findViewById(R.id.circleProgressBar);
            ring = bar.isShown() ? Math.max(ring, ReflectionHelpers.<Integer>getField(bar, "progress")) : ring;
            TaskListTest.laidOut(tasks);
            shown.addAll(Screens.texts(tasks));
            Thread.sleep(1);
        }
        assertTrue("ring " + ring, ring > 0);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("/3.0MB")));
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.matches("\\d+%") && Integer.parseInt(t.replace("%", "")) > 100));
        File saved = new File(ApiConfig.defaultBaseUrl + task.getId(), "report.txt");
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
