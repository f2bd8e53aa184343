/*
 * Shows upload tasks as rows whose controls depend on an integer status. Going by the texts set
 * for each, 0 is waiting, 1 uploading, 2 or 3 failed, 4 done, 5 task error and 6 low free storage.
 * The retry block, progress ring and success icon are each tested separately, so one bind sets all
 * three for any status.
 */
package com.taldania.ishare.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.widget.CircleProgressBar;

import java.util.List;

public class CloudFileUploadAdapter extends BaseQuickAdapter<CloudFileUploadTaskBean, BaseViewHolder> {

    public CloudFileUploadAdapter(@Nullable List<CloudFileUploadTaskBean> data) {
        super(R.layout.item_cloud_file_upload, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudFileUploadTaskBean item) {
        helper.setText(R.id.tv_file_name, item.getFileName());
        helper.setImageResource(R.id.document_type, FileUtils.getFileIcon(item.getExtension()));
        // Statuses 5 and 6 fall into none of the show branches, so their rows get only a message.
        if(item.getStatus() == 2 || item.getStatus() == 3){
            //上传失败
            helper.setVisible(R.id.ll_retry_upload,true);
        }else{
            helper.setVisible(R.id.ll_retry_upload,false);
        }
        // Progress is cast to int, so 42.9 shows as 42.
        if(item.getStatus() == 1){
            //正在上传
            helper.setVisible(R.id.circleProgressBar,true);
            ((CircleProgressBar)helper.getView(R.id.circleProgressBar)).setProgress((int) item.getProgress());
        }else{
            helper.setVisible(R.id.circleProgressBar,false);
        }
        if(item.getStatus() == 4){
            //上传成功
            helper.setVisible(R.id.icon_upload_success,true);
        }else{
            helper.setVisible(R.id.icon_upload_success,false);
        }
        // A status outside 0 to 6 sets no text, so a recycled row keeps its previous message.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_upload_exception_information, "待上传");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_upload_exception_information, "上传中...");
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {
            helper.setText(R.id.tv_upload_exception_information, "上传失败");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_upload_exception_information, "上传成功");
        }else if(item.getStatus() == 5){
            helper.setText(R.id.tv_upload_exception_information, "上传任务异常");
        }else if(item.getStatus() == 6){
            helper.setText(R.id.tv_upload_exception_information, "剩余可用内存不足");
        }
    }
}
