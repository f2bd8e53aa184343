/*
 * Lists download and upload tasks in one list, with running tasks first and finished ones after,
 * and draws a section header above the first row of each part. updateLists stores both parts and
 * rebuilds the adapter's items in that order, and bindView relies on that order to place headers
 * from pendingTasks.size(). Each row shows a file icon, a status line and, while running, a
 * progress ring. Its controls start TaskService to retry, open the upload folder, pause a running
 * download, or clear the finished tasks. The view fields are overwritten on every bind, so
 * listeners use the captured holder or task instead of them.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.activity.document.TaskListActivity;
import com.taldania.ishare.activity.folder.FolderManagementActivity;
import com.taldania.ishare.activity.mine.MyUploadActivity;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.TaskBean;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CircleProgressBar;
import com.utils.common.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseListAdapter<TaskBean> {

    /**
     * Like the fields below, this points at a view of the row bound most recently; these fields
     * are shared across rows and only valid within the current bindView call.
     */
    private View divider;

    private RelativeLayout taskCountLayout;

    private TextView taskCountText;

    private TextView cleanTaskText;

    private TextView titleText;

    private TextView speedText;

    private TextView percentageText;

    private TextView sizeText;

    private ImageView fromImage;

    private ImageView statusImage;

    private ImageView clickImage;

    private CircleProgressBar progressBar;

    /**
     * Its size marks where the completed part begins in items, so it must match what was last
     * passed to updateLists.
     */
    private List<TaskBean> pendingTasks = new ArrayList<>();  //正在执行的数据项
    private List<TaskBean> completedTasks = new ArrayList<>();  //已经完成的数据项

    public TaskAdapter(Context context, List<TaskBean> data, int layout) {
        super(context, data, layout);
    }

    /**
     * Pending tasks are added before completed ones, and bindView's header logic depends on this
     * order.
     */
    public void updateLists(List<TaskBean> pendingTasks, List<TaskBean> completedTasks) {
        this.pendingTasks = pendingTasks;
        this.completedTasks = completedTasks;
        items.clear();
        items.addAll(pendingTasks);
        items.addAll(completedTasks);
        notifyDataSetChanged();
    }

    @Override
    public void bindView(CommonViewHolder holder, TaskBean task, int position) {
        divider = holder.getView(R.id.line1);
        taskCountLayout = (RelativeLayout) holder.getView(R.id.rl_task_count);
        taskCountText = (TextView) holder.getView(R.id.tv_task_count);
        cleanTaskText = (TextView) holder.getView(R.id.tv_clean_task);
        titleText = (TextView) holder.getView(R.id.tv_title);
        speedText = (TextView) holder.getView(R.id.tv_speed);
        percentageText = (TextView) holder.getView(R.id.tv_percentage);
        sizeText = (TextView) holder.getView(R.id.tv_size);
        fromImage = (ImageView) holder.getView(R.id.image_fromt);
        statusImage = (ImageView) holder.getView(R.id.iv_status);
        clickImage = (ImageView) holder.getView(R.id.image_click);
        progressBar = (CircleProgressBar) holder.getView(R.id.circleProgressBar);

        // Header placement with 3 pending and 2 completed: position 0 gets the 进行中(3) header,
        // position 3 gets 已完成(2) with the clean button and a divider, and the others get none.
        // With no pending tasks, position 0 falls into the second branch and shows the completed
        // header without a divider.
        if (pendingTasks.size() > 0 && position == 0) {
            taskCountLayout.setVisibility(View.VISIBLE);
            taskCountText.setText("进行中(" + pendingTasks.size() + ")");
            cleanTaskText.setVisibility(View.GONE);

            divider.setVisibility(View.GONE);
        } else if (position == pendingTasks.size()) {
            taskCountLayout.setVisibility(View.VISIBLE);
            taskCountText.setText("已完成(" + completedTasks.size() + ")");
            cleanTaskText.setVisibility(View.VISIBLE);
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

        } else {
            taskCountLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        titleText.setText(task.getTitle());
        fromImage.setImageResource(FileUtils.getFileIcon(task.getFormat()));

        // Hidden first so a recycled row does not keep a size line; only the running-download
        // branch shows it again.
        sizeText.setVisibility(View.GONE);
        // Type 0 is a download and any other type an upload. Status 0 waits, 1 runs, 2 is done and
        // 3 failed, as the texts set in each branch show.
        if (task.getType() == 0) {
            //下载
            if (task.getStatus() == 0) {  //等待状态
                statusImage.setImageResource(R.drawable.icon_waiting);
                speedText.setText("等在下载...");
                clickImage.setVisibility(View.VISIBLE);
                clickImage.setImageResource(R.drawable.icon_carry_download);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            } else if (task.getStatus() == 1) {
                statusImage.setImageResource(R.drawable.icon_downloading);
                speedText.setText(FileUtils.formatFileSize(task.getSpeed()) + "/s");

                clickImage.setVisibility(View.GONE);
                // Progress is finished over size as a float, e.g. 256 of 1024 bytes gives 0.25,
                // shown as 25 on the ring and as 25%.
                float percent = (float) task.getFinished() / (float) task.getSize();
                progressBar.setProgress((int) (percent * 100));
                percentageText.setText((int) (percent * 100) + "%");
                sizeText.setText(FileUtils.formatFileSize(task.getFinished()) + "/" + FileUtils.formatFileSize(task.getSize()));
                sizeText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                percentageText.setVisibility(View.VISIBLE);
            } else if (task.getStatus() == 2) { //完成状态
                statusImage.setImageResource(R.drawable.icon_downloaded);
                speedText.setText("下载：本地");

                clickImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            } else if (task.getStatus() == 3) {
                statusImage.setImageResource(R.drawable.icon_task_failure);
                speedText.setText("下载失败");
                clickImage.setVisibility(View.VISIBLE);
                clickImage.setImageResource(R.drawable.icon_carry_download);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            }
        } else {
            if (task.getStatus() == 0) {
                statusImage.setImageResource(R.drawable.icon_waiting);
                speedText.setText("等在上传...");
                clickImage.setVisibility(View.VISIBLE);
                clickImage.setImageResource(R.drawable.icon_carry_upload);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            } else if (task.getStatus() == 1) {
                statusImage.setImageResource(R.drawable.icon_uploading);
                speedText.setText(FileUtils.formatFileSize(task.getSpeed()) + "/s");
                clickImage.setVisibility(View.GONE);
                float percent = (float) task.getFinished() / (float) task.getSize();
                progressBar.setProgress((int) (percent * 100));
                percentageText.setText((int) (percent * 100) + "%");
                sizeText.setText(FileUtils.formatFileSize(task.getFinished()) + "/" + FileUtils.formatFileSize(task.getSize()));
                progressBar.setVisibility(View.VISIBLE);
                percentageText.setVisibility(View.VISIBLE);
            } else if (task.getStatus() == 2) {
                statusImage.setImageResource(R.drawable.icon_uploaded);
                // The folder name is wrapped in a font tag so Html.fromHtml shows it in colour
                // after the label.
                speedText.setText(Html.fromHtml("上传：<font color='#1a6ca7'>" + task.getFileDirectory() + "</font>"));
                clickImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            } else if (task.getStatus() == 3) {
                statusImage.setImageResource(R.drawable.icon_task_failure);
                speedText.setText("上传失败");
                clickImage.setImageResource(R.drawable.icon_carry_upload);
                clickImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                percentageText.setVisibility(View.GONE);
            }
        }
        // The retry button sends the task id to TaskService, under fId for downloads and under
        // uploadFid for uploads, so the service can tell which kind to restart.
        clickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (task.getType() == 0) {    //下载
                    Intent startIntent = new Intent(context, TaskService.class);
                    startIntent.putExtra("fId", task.getId());
                    context.startService(startIntent);  //再次进行下载
                } else {
                    Intent startIntent = new Intent(context, TaskService.class);
                    startIntent.putExtra("uploadFid", task.getId());
                    context.startService(startIntent);  //上传任务
                }
            }
        });

        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finished uploads react. A folder id of "0" opens the upload list; any other
                // non-empty id opens that folder with its name and status 0; an empty id does
                // nothing.
                if (task.getType() == 1 && task.getStatus() == 2) {
                    if ("0".equals(task.getFileDirectoryId())) {
                        context.startActivity(new Intent(context, MyUploadActivity.class));
                    } else if (!StringUtils.isEmpty(task.getFileDirectoryId())) {
                        context.startActivity(new Intent(context, FolderManagementActivity.class)
                                .putExtra("folderName", task.getFileDirectory())
                                .putExtra("folderId", task.getFileDirectoryId()).putExtra("status", 0));
                    }
                }
            }
        });

        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses a running download through the task object kept in
                // TaskListActivity.downloadTasks under this task's id; if none is registered, the
                // tap does nothing.
                if (task.getType() == 0 && task.getStatus() == 1) {
                    if (TaskListActivity.downloadTasks.get(task.getId()) != null) {
                        TaskListActivity.downloadTasks.get(task.getId()).pause();
                        view.setVisibility(View.GONE);
                        // Looks the views up through this row's holder, since the shared fields
                        // may point at another row by the time of the tap.
                        holder.getView(R.id.tv_percentage).setVisibility(View.GONE);
                        holder.getView(R.id.image_click).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Clearing saves each finished task with status 4 through BookRepository, then rebuilds
        // items from the pending tasks only, so the finished rows leave the list at once.
        cleanTaskText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (TaskBean taskBean : completedTasks) {
                    taskBean.setStatus(4);
                    BookRepository.getInstance().saveTaskBean(taskBean);//清除之后的数据记录，status=4
                }
                items.clear();
                items.addAll(pendingTasks);
                notifyDataSetChanged();
            }
        });
    }
}
