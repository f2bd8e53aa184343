/*
 * These Robolectric tests cover the download task list, filled with tasks written straight into
 * BookRepository instead of real downloads. task stores a TaskBean whose path is
 * ApiConfig.defaultBaseUrl plus id and title, and for status 2 it also writes that file so the
 * reader can be opened on it. laidOut lays the ListView out at a fixed size so its rows exist to
 * click and read; CloudDownloadTest reuses it. The tests open a finished task, delete one by long
 * press, clear the finished section, and check that a long press does not also open the reader.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    /** A download task as TaskService leaves it, with its file when finished. */
    static TaskBean task(String id, String title, int status) throws Exception {
        TaskBean task = new TaskBean();
        task.setId(id);
        task.setTitle(title);
        task.setType(0);
        task.setFormat("txt");
        task.setStatus(status);
        task.setPath(ApiConfig.defaultBaseUrl + id + "/" + title);
        task.setUpdateTime(System.currentTimeMillis());
        // Status 2 is the only value for which a file is written; other statuses leave the path
        // pointing at nothing.
        if (status == 2) {
            // Parent folders are created first because Files.write fails when the directory is
            // missing.
            new File(task.getPath()).getParentFile().mkdirs();
            Files.write(new File(task.getPath()).toPath(), "内容".getBytes("UTF-8"));
        }
        BookRepository.getInstance().saveTaskBean(task);
        return task;
    }

    /**
     * The fixed 1080 by 1920 measure and layout makes the ListView create its child rows, so
     * getChildAt and Screens.texts see them.
     */
    static ListView laidOut(TaskListActivity screen) {
        ListView list = screen.findViewById(R.id.lv_task);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void finishedDownloadOpensAndItsRecordIsDeleted() throws Exception {
        Screens.login("13800000004");
        task("t1", "failed.txt", 3);
        // The task is saved again with update time 1 so old.txt is older than notes.txt, which is
        // made afterwards with the current time.
        TaskBean old = task("t3", "old.txt", 2);
        old.setUpdateTime(1);
        BookRepository.getInstance().saveTaskBean(old);
        TaskBean done = task("t2", "notes.txt", 2);

        FragmentActivity host = CloudBrowseTest.cloudTab();
        host.findViewById(R.id.image_task_list).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        TaskListActivity screen = Robolectric.buildActivity(TaskListActivity.class, opened).setup().get();
        ListView list = laidOut(screen);
        // The failed task counts under 进行中 and shows 下载失败, and both status-2 tasks count under
        // 已完成.
        assertTrue(Screens.texts(screen).containsAll(java.util.Arrays.asList("任务列表", "进行中(1)", "已完成(2)", "failed.txt", "notes.txt", "old.txt", "下载失败")));
        // only the first row of the finished section shows the count and 清除任务
        assertEquals(1, java.util.Collections.frequency(Screens.texts(screen), "清除任务"));

        // Row 1 opens notes.txt, the newer finished task, as the filePath check confirms.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent reader = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.taldania.ishare.activity.reader.TxtReaderActivity", reader.getComponent().getClassName());
        assertEquals(new File(done.getPath()).getAbsolutePath(), reader.getStringExtra("filePath"));

        // The long-click listener is called directly on row 1; confirming removes notes.txt from
        // the screen and leaves one completed task in BookRepository.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        laidOut(screen);
        assertFalse(Screens.texts(screen).contains("notes.txt"));
        assertEquals(1, BookRepository.getInstance().getCompletedTaskList1().size());

        // 清除任务 removes the remaining finished task, old.txt.
        Screens.tap(screen, "清除任务");
        laidOut(screen);
        assertFalse(Screens.texts(screen).contains("old.txt"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void longPressOnATaskAsksToDeleteAndOpensNothing() throws Exception {
        Screens.login("13800000010");
        task("t1", "notes.txt", 2);

        // The screen is built without an intent, which is enough because it reads its tasks from
        // BookRepository.
        TaskListActivity screen = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        Screens.longPress(laidOut(screen).getChildAt(0));
        // lifting the finger does not click the row as well: the reader is not opened over the dialog
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The delete prompt is shown and no activity was started, so the long press did not also
        // count as a click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(screen).contains("确定删除该记录吗？"));
    }
}
