/*
 * Reads the document id from the intent and, when it is present, shows a loading dialog and
 * requests the document detail with this screen as callback. onSuccess closes the dialog and fills
 * the six rows from the file info; onFailure closes it and shows the server message.
 */
package com.taldania.ishare.activity.document;

import android.os.Bundle;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.DocumentDetailResp;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;
import h.k.e.error.ApiException;

/**
 * Attributes of a library document (extra "fId"), opened from the reader's more menu: title,
 * format, pages, size, category and upload time, from content/getFileDetailNoTdk. Without an id
 * (a file read only locally) there is nothing to ask and the rows stay empty.
 */
public class DocumentAttributesActivity extends BaseActivity implements Callback {
    private TextView tvTitle;
    private TextView tvFormat;
    private TextView tvPages;
    private TextView tvSize;
    private TextView tvCategory;
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_attributes);
        tvTitle = findViewById(R.id.tv_attribute_title);
        tvFormat = findViewById(R.id.tv_attribute_format);
        tvPages = findViewById(R.id.tv_attribute_pages);
        tvSize = findViewById(R.id.tv_attribute_size);
        tvCategory = findViewById(R.id.tv_attribute_category);
        tvTime = findViewById(R.id.tv_attribute_time);
        setTitleText("文档属性");
        String fileId = getIntent().getStringExtra("fId");
        // The loading dialog is shown only together with the request, so each dismiss in the
        // callbacks matches one show.
        if (!StringUtils.isEmpty(fileId)) {
            LoadingDialog.showLoading(this, "正在加载", true);
            HttpClientUtils.getFileDetailNoTdk(fileId, this);
        }
    }

    @Override
    public void onSuccess(Object result, String tag) {
        LoadingDialog.dismissLoading();
        DocumentDetailResp resp = (DocumentDetailResp) result;
        // Without data or file info the rows keep their layout text; the loading dialog is already
        // closed above.
        if (resp.getData() == null || resp.getData().getFileInfo() == null) {
            return;
        }
        DocumentBean document = resp.getData().getFileInfo();
        tvTitle.setText(document.getTitle());
        tvFormat.setText(document.getFormat());
        // The page count gets a 页 suffix, so 12 is shown as "12页".
        tvPages.setText(document.getTotalPage() + "页");
        tvSize.setText(document.getSize());
        tvCategory.setText(document.getClassidName1());
        tvTime.setText(document.getCreatetime());
    }

    @Override
    public void onFailure(Object result, String tag) {
        LoadingDialog.dismissLoading();
        // The failure object is taken as an ApiException and its message is shown as it stands.
        ToastUtils.showToast(this, ((ApiException) result).getEmsg());
    }
}
