/*
 * Binds cloud drive entries to list rows, picking the icon, time, background, progress ring, check
 * mark and mask for each entry from its fields. Two things decide every row: editMode, which shows
 * the check mark and turns off swipe, and the two selection lists, which pick the check image and
 * the mask. convert is the only place these views are set, so a change to either needs a full
 * redraw.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.widget.CircleProgressBar;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import com.taldania.ishare.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudFileAdapter extends BaseQuickAdapter<CloudFileBean, BaseViewHolder> {
    private boolean editMode = false;
    /**
     * Rows test membership with contains, so the check image follows the bean's equals. Nothing in
     * this class adds to this list, so callers fill it and then redraw.
     */
    public List<CloudFileBean> selectedFiles = new ArrayList<>();
    /**
     * Holds the ids of entries passed to the second constructor. A non-empty list turns on masking
     * in convert.
     */
    public List<String> selectedIds = new ArrayList<>();

    public CloudFileAdapter(Context context,@Nullable List<CloudFileBean> data) {
        super(R.layout.item_cloud_file, data);
    }

    /**
     * The passed entries only fill selectedIds, and selectedFiles stays empty. The flag sets the
     * starting edit mode. A null list leaves masking off.
     */
    public CloudFileAdapter(Context context,@Nullable List<CloudFileBean> data,List<CloudFileBean> selectedFiles,boolean isMultyCheck) {
        super(R.layout.item_cloud_file, data);
        if(selectedFiles!= null){
            for(CloudFileBean cloudFileBean:selectedFiles){
                selectedIds.add(cloudFileBean.getId());
            }
        }
        this.editMode = isMultyCheck;
    }

    public void setEditMode(boolean editable) {
        this.editMode = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudFileBean item) {
        helper.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_upload_time, DateUtils.formatTime(item.getUpdateTime()));
        // Type 1 shows a folder and hides the time and format icon, while type 2 shows both. Any
        // other type sets none of these, so a recycled row keeps what its last entry left.
        if(item.getType() == 1){
            helper.setImageResource(R.id.file_type,R.drawable.icon_cloud_folder);
            helper.setVisible(R.id.document_type,false);
            helper.getView(R.id.tv_upload_time).setVisibility(View.GONE);
        }else if(item.getType() == 2){
            helper.setImageResource(R.id.file_type,R.drawable.search).setImageResource(R.id.document_type, FileUtils.getFileIcon(item.getExt()));
            helper.setVisible(R.id.document_type,true);
            helper.getView(R.id.tv_upload_time).setVisibility(View.VISIBLE);
        }
        if(item.getStickStatus() == 1){
            helper.getView(R.id.ll_content).setBackgroundResource(R.color.bg_main_color);
        }else {
            helper.getView(R.id.ll_content).setBackgroundResource(R.color.white);
        }
        if(item.getStatus() == 0 || item.getStatus() == 1){
            helper.getView(R.id.circleProgressBar).setVisibility(View.VISIBLE);
            // Size is scaled by 1024*1024 into the unit of the download count, then the ratio
            // becomes a percentage. For example, size 2 with 1048576 downloaded gives 104857600 /
            // 2097152 = 50.
            int progress = (int) (item.getDownloadProgress()*100L/(item.getSize()*1024.0*1024));
            ((CircleProgressBar)helper.getView(R.id.circleProgressBar)).setProgress(progress);
        }else {
            helper.getView(R.id.circleProgressBar).setVisibility(View.GONE);
        }
        if (editMode) {
            helper.getView(R.id.image_check).setVisibility(View.VISIBLE);
            ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).setSwipeEnable(false);
        } else {
            helper.getView(R.id.image_check).setVisibility(View.GONE);
            ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).setSwipeEnable(true);
        }
        if (selectedFiles.contains(item)) {
            helper.setImageResource(R.id.image_check, R.drawable.pay_selected);
        } else {
            helper.setImageResource(R.id.image_check, R.drawable.pay_unselected);
        }
        //有传入列表时，遮盖文件及传入列表中的条目
        if(selectedIds.size() > 0){
            // Only type-1 entries whose id is not in selectedIds stay clear of the mask.
            if(2 == item.getType() || selectedIds.contains(item.getId())){
                helper.getView(R.id.masking).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.masking).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.masking).setVisibility(View.GONE);
        }
    }
}
