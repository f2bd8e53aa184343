/*
 * Binds DesktopFile items into one of two layouts, chosen by the layout id given to the
 * constructor. The grid layout (item_desktop_flow) shows an import entry for items without an id,
 * or a thumbnail, a download bar and a status badge. Any other layout shows a small type icon, a
 * status line and a circular progress view. Status codes run from -1 to 3, as listed above
 * convert. When showCheck is set, each row gets a check icon. Tapping it flips the item's check
 * flag, rebinds that row and, if hosted by OrganizeDesktopActivity, calls its initBackButton.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.OrganizeDesktopActivity;
import com.taldania.ishare.retrofit.bean.model.DesktopFile;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CircleProgressBar;
import com.utils.image.ImageHelper;

import java.util.List;

public class DesktopFileAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DesktopFile, BaseViewHolder> {

    private Context context;
    /**
     * Kept so convert can tell which of the two layouts is being bound.
     */
    private int layoutResId;
    /**
     * Corner radius passed to the image loader for grid thumbnails.
     */
    private int radius = 5;
    /**
     * Fixed at construction; enables the check-icon editing mode in every row.
     */
    private boolean showCheck;

    public DesktopFileAdapter(Context context, int layoutResId, @androidx.annotation.Nullable List<DesktopFile> data, boolean showCheck) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
        this.showCheck = showCheck;
    }

    // 状态: -1 无, 0 待下载, 1 下载中, 2 已下载, 3 下载失败
    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, final DesktopFile item) {
        // The title is set in both layouts and always has the file extension stripped.
        helper.setText(R.id.tv_title, FileUtils.stripExtension(item.getFileName()));
        //网格布局模式
        if (R.layout.item_desktop_flow == layoutResId) {
            //没有文件id时显示导入入口
            if (StringUtils.isEmpty(item.getId())) {
                // An item with an empty id is the import placeholder. Only the import view is
                // shown, and the thumbnail, download and badge updates are skipped, while the
                // title and check icon are still bound.
                helper.getView(R.id.ll_import_desktop).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_import_desktop).setVisibility(View.GONE);
                if (StringUtils.isEmpty(item.getThumbnail())) {
                    // When there is no thumbnail, the small type icon is mapped to a large
                    // picture. Types outside these five show their small type icon.
                    helper.setBackgroundResource(R.id.image_thumbnail, 0);
                    if (FileUtils.getFileIcon(item.getExt()) == R.drawable.home_doc) {
                        helper.setImageResource(R.id.image_thumbnail, R.drawable.word);
                    } else if (FileUtils.getFileIcon(item.getExt()) == R.drawable.home_pdf) {
                        helper.setImageResource(R.id.image_thumbnail, R.drawable.pdf);
                    } else if (FileUtils.getFileIcon(item.getExt()) == R.drawable.home_ppt) {
                        helper.setImageResource(R.id.image_thumbnail, R.drawable.ppt);
                    } else if (FileUtils.getFileIcon(item.getExt()) == R.drawable.home_txt) {
                        helper.setImageResource(R.id.image_thumbnail, R.drawable.txt);
                    } else if (FileUtils.getFileIcon(item.getExt()) == R.drawable.home_xls) {
                        helper.setImageResource(R.id.image_thumbnail, R.drawable.excel);
                    } else {
                        helper.setImageResource(R.id.image_thumbnail, FileUtils.getFileIcon(item.getExt()));
                    }
                } else {
                    // A real thumbnail gets a shadow background and rounded corners of radius 5,
                    // loaded from the thumbnail URL.
                    helper.setBackgroundResource(R.id.image_thumbnail, R.drawable.image_shadow_bg);
                    ImageHelper.loadCornerRadiusImage(context, item.getThumbnail(), helper.getView(R.id.image_thumbnail), radius);
                }
                // The download bar appears only while waiting (0) or downloading (1).
                if (item.getStatus() == 0 || item.getStatus() == 1) {
                    helper.getView(R.id.ll_download).setVisibility(View.VISIBLE);
                    // Progress percent is downloaded*100/size. For example, 512 of 2048 gives 25.
                    // A size of 0 shows no progress yet.
                    int progress = item.getSize() > 0 ? (int) (item.getDownloadProgress() * 100L / item.getSize()) : 0;
                    ProgressBar pb = helper.getView(R.id.progressbar);
                    pb.setProgress(progress);
                } else {
                    helper.getView(R.id.ll_download).setVisibility(View.GONE);
                }
                // The badge is hidden only for status -1 (none).
                if (item.getStatus() == -1) {
                    helper.setVisible(R.id.tv_read_status, false);
                } else {
                    helper.setVisible(R.id.tv_read_status, true);
                }
                // Each status gets its own badge text. Downloaded (2) uses the read-style
                // background, and the other shown statuses use the unread one.
                if (item.getStatus() == 0) {
                    helper.setText(R.id.tv_read_status, "待下载");
                    helper.setBackgroundResource(R.id.tv_read_status, R.drawable.unread_status_bg);
                } else if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_read_status, "下载中...");
                    helper.setBackgroundResource(R.id.tv_read_status, R.drawable.unread_status_bg);
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.tv_read_status, "已下载");
                    helper.setBackgroundResource(R.id.tv_read_status, R.drawable.readed_status_bg);
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.tv_read_status, "下载失败");
                    helper.setBackgroundResource(R.id.tv_read_status, R.drawable.unread_status_bg);
                }
            }
        } else {
            // List layout: always the small type icon for the extension, never a thumbnail.
            helper.setImageResource(R.id.iv_icon, FileUtils.getFileIcon(item.getExt()));
            if (item.getStatus() == -1) {
                helper.setVisible(R.id.tv_time, false);
            } else {
                helper.setVisible(R.id.tv_time, true);
            }
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_time, "待下载");
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_time, "下载中");
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_time, "已下载");
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.tv_time, "下载失败");
            } else if (FileUtils.findFirstFile(item.getFileId(), item.getFileInfoId()) != null) {
                helper.setText(R.id.tv_time, "已下载");
            }

            // As in the grid, progress is shown only for statuses 0 and 1.
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                helper.getView(R.id.circleProgressBar).setVisibility(View.VISIBLE);
                // Same percent formula as the grid progress, with the same handling of a zero
                // size.
                int progress = item.getSize() > 0 ? (int) (item.getDownloadProgress() * 100L / item.getSize()) : 0;
                CircleProgressBar pb = helper.getView(R.id.circleProgressBar);
                pb.setProgress(progress);
            } else {
                helper.getView(R.id.circleProgressBar).setVisibility(View.GONE);
            }
        }


        //可以编辑的模式
        if (this.showCheck) {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            if (item.isCheck()) {
                helper.setImageResource(R.id.iv_check, R.drawable.pay_selected);
            } else {
                // An unchecked item uses a layout-specific empty icon: icon_unselect in the grid
                // and pay_unselected in the list.
                if (R.layout.item_desktop_flow == layoutResId) {
                    helper.setImageResource(R.id.iv_check, R.drawable.icon_unselect);
                } else {
                    helper.setImageResource(R.id.iv_check, R.drawable.pay_unselected);
                }
            }
            helper.getView(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is changed on the item object itself, so the change stays in the
                    // adapter's data.
                    item.setCheck(!item.isCheck());
                    // The position is looked up with indexOf rather than captured at bind time, so
                    // it matches the item's current place in the data.
                    notifyItemChanged(getData().indexOf(item));
                    // The adapter can be hosted by other contexts; only OrganizeDesktopActivity is
                    // told to refresh its back button.
                    if (context instanceof OrganizeDesktopActivity) {
                        ((OrganizeDesktopActivity) context).initBackButton();
                    }
                }
            });
        }

    }
}
