/*
 * Binds collected documents to one of two row layouts, chosen by the layout id passed in. The
 * desktop flow layout shows a thumbnail, and any other layout shows a format icon and the collect
 * time. When checkable, each row also shows a check mark. Clicking it flips the document's check
 * flag and redraws that row, and inside OrganizeCollectionActivity it also calls initBackButton.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.document.OrganizeCollectionActivity;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.utils.image.ImageHelper;

import java.util.List;

public class DocumentAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    private Context context;
    private int layoutRes;
    private int cornerRadius = 5;
    private boolean checkable;
    /**
     * These view fields hold only the views of the row bound last; each convert overwrites them
     * before use.
     */
    private TextView titleView;
    private ImageView iconView;
    private ImageView thumbView;
    private ImageView checkView;
    private TextView timeView;

    public DocumentAdapter(Context context, int layoutResId, @Nullable List<DocumentBean> data, boolean checkable) {
        super(layoutResId, data);
        this.context = context;
        this.layoutRes = layoutResId;
        this.checkable = checkable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final DocumentBean document) {
        titleView = helper.getView(R.id.tv_title);
        if (R.layout.item_desktop_flow == layoutRes) {
            thumbView = helper.getView(R.id.image_thumbnail);
            // Without a small picture, the small format icon from getFileIcon is mapped to a
            // larger picture. A format matching none of the five leaves whatever image a recycled
            // view already had.
            if (StringUtils.isEmpty(document.getFileSmallPic())){
                if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_doc) {
                    thumbView.setImageResource(R.drawable.word);
                } else if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_pdf) {
                    thumbView.setImageResource(R.drawable.pdf);
                } else if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_ppt) {
                    thumbView.setImageResource(R.drawable.ppt);
                } else if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_txt) {
                    thumbView.setImageResource(R.drawable.txt);
                } else if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_xls) {
                    thumbView.setImageResource(R.drawable.excel);
                }
                // Clears the shadow background that the picture branch sets, so a recycled row
                // does not keep it.
                thumbView.setBackground(null);
            } else {
                thumbView.setBackgroundResource(R.drawable.image_shadow_bg);
                ImageHelper.loadCornerRadiusImage(context, document.getFileSmallPic(), thumbView, cornerRadius);
            }
        } else {
            iconView = helper.getView(R.id.iv_icon);
            timeView = helper.getView(R.id.tv_time);
            String time = DateUtils.formatDate(document.getCollectTime());
            // The formatted date gets a suffix meaning collected.
            timeView.setText(time + " 收藏");
            iconView.setImageResource(FileUtils.getFileIcon(document.getFormat()));
        }
        titleView.setText(FileUtils.stripExtension(document.getTitle()));
        // When not checkable, iv_check keeps the visibility its layout gives it.
        if (checkable) {
            checkView = helper.getView(R.id.iv_check);
            checkView.setVisibility(View.VISIBLE);
            if (document.isCheck()) {
                checkView.setImageResource(R.drawable.pay_selected);
            } else {
                // The unselected mark differs by layout, while the selected mark is the same for
                // both.
                if (R.layout.item_desktop_flow == layoutRes) {
                    checkView.setImageResource(R.drawable.icon_unselect);
                } else {
                    checkView.setImageResource(R.drawable.pay_unselected);
                }
            }
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    document.setCheck(!document.isCheck());
                    // indexOf finds the first equal document in the data, so only that row
                    // redraws.
                    notifyItemChanged(getData().indexOf(document));
                    if (context instanceof OrganizeCollectionActivity) {
                        ((OrganizeCollectionActivity) context).initBackButton();
                    }
                }
            });
        }
    }
}
