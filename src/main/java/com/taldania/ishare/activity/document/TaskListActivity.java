/*
 * Shows download tasks from BookRepository in a ListView, split into an uncompleted list and a
 * completed list that TaskAdapter displays together. initBackButton reloads both lists and runs at
 * the end of onCreate, after a progress event with status 2, and after a confirmed delete. Tapping
 * a row opens the first file found in the folder of the task's path, or opens
 * DocumentDetailsActivity with the task id as "fid". A long press asks for confirmation, then
 * saves the task with status 4 and reloads. EventBus registration lasts from onCreate to
 * onDestroy, so progress events reach only a live instance.
 */
package com.taldania.ishare.activity.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.adapter.TaskAdapter;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.ConfirmDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListActivity extends BaseActivity {

    @BindView(R.id.lv_task)
    ListView lvTask;

    public static Map<String, BaseDownloadTask> downloadTasks = new HashMap<>();
    /**
     * Both lists are replaced, not changed in place, on every repository read; the adapter learns
     * of the new objects only through updateLists.
     */
    private List<TaskBean> unCompletedTasks = new ArrayList<>();
    private List<TaskBean> completedTasks = new ArrayList<>();
    private TaskAdapter adapter;
    private ConfirmDialog deleteDialog;
    // Task chosen by the latest long click; the cached dialog deletes this one
    private TaskBean taskToDelete;

    /**
     * Reads both lists fresh from BookRepository and hands them to the adapter. The adapter must
     * already exist, which is why onCreate calls this only after creating it.
     */
    private void initBackButton() {
        unCompletedTasks = BookRepository.getInstance().getUnCompletedTaskList();
        completedTasks = BookRepository.getInstance().getCompletedTaskList1();
        adapter.updateLists(unCompletedTasks, completedTasks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        EventBus.getDefault().register(this);
        // Binding must come before lvTask is touched below, or lvTask would still be null.
        ButterKnife.bind(this);
        setTitleText("\u4efb\u52a1\u5217\u8868");

        // The adapter starts empty; the initBackButton call at the end of onCreate fills it.
        adapter = new TaskAdapter(this, null, R.layout.item_task_list);
        lvTask.setAdapter(adapter);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check covers a position the adapter maps to no task: the user gets a
                // toast and nothing opens.
                TaskBean taskBean = (TaskBean) adapter.getItem(position);
                if (taskBean == null) {
                    ToastUtils.showToast(TaskListActivity.this, "\u4efb\u52a1\u4e0d\u5b58\u5728");
                    return;
                }
                // A task with no local path has nothing to open, so the details screen is shown by
                // task id instead.
                if (StringUtils.isEmpty(taskBean.getPath())) {
                    startActivity(new Intent(TaskListActivity.this, DocumentDetailsActivity.class).putExtra("fid", ((TaskBean) adapter.getItem(position)).getId()));
                    return;
                }
                // Only the parent directory is inspected, and the first entry listFiles returns is
                // opened, which need not be the file the path names. A missing or empty directory,
                // or a null listing, falls back to the details screen.
                File parent1 = new File(taskBean.getPath()).getParentFile();
                if (parent1.exists()) {
                    File[] files = parent1.listFiles();
                    if (files != null && files.length > 0) {
                        FileOpenUtils.openFile(TaskListActivity.this, files[0], taskBean.getId(), "");
                    } else {
                        startActivity(new Intent(TaskListActivity.this, DocumentDetailsActivity.class).putExtra("fid", ((TaskBean) adapter.getItem(position)).getId()));
                    }
                } else {
                    startActivity(new Intent(TaskListActivity.this, DocumentDetailsActivity.class).putExtra("fid", ((TaskBean) adapter.getItem(position)).getId()));
                }
            }
        });

        lvTask.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click fires after it.
                showDeleteConfirm((TaskBean) adapter.getItem(position));
                return true;
            }
        });
        initBackButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. Only the key downloadProgressUpdate
     * is handled, and its value must be a TaskBean or the cast throws. Status 2 rebuilds both
     * lists from the repository, so a task can move from one list to the other; any other status
     * only redraws the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(KeyValuePair event) {
        String key = event.getKey();
        // 根据 event 的不同做不同的操作
        switch (key) {
            case "downloadProgressUpdate":
                TaskBean taskBeanProgress = (TaskBean) event.getValue();
                if (taskBeanProgress.getStatus() == 3) {
                    adapter.notifyDataSetChanged();
                } else if (taskBeanProgress.getStatus() == 2) {
                    unCompletedTasks = BookRepository.getInstance().getUnCompletedTaskList();
                    completedTasks = BookRepository.getInstance().getCompletedTaskList1();
                    adapter.updateLists(unCompletedTasks, completedTasks);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Null tasks are ignored. The dialog and its listeners are built only once. Later calls just
     * update taskToDelete, which the confirm listener reads when pressed, so it always acts on the
     * most recently long-pressed task.
     */
    private void showDeleteConfirm(TaskBean task) {
        if (task == null) return;

        taskToDelete = task;
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.setTitle("\u6e29\u99a8\u63d0\u793a");
            deleteDialog.setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u8bb0\u5f55\u5417\uff1f");

            deleteDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });

            deleteDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                    // The task is not removed. It is saved with status 4, and the reload then
                    // shows whatever the repository's two list queries return.
                    taskToDelete.setStatus(4);
                    BookRepository.getInstance().saveTaskBean(taskToDelete);
                    initBackButton();
                }
            });
        }

        deleteDialog.show();
    }
}
