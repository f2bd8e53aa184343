/*
 * Lists the device's office, text and PDF files found through the external MediaStore, sorts them
 * into five categories, and lets the user pick some to queue for cloud upload into the folder
 * given by the "folderId" extra. start() lets in only a logged-in user whose storage-read
 * permission callback reports a grant. onCreate binds the views, builds the adapter over
 * docRecords, then runs DocumentLoadTask, whose background query fills all five lists before the
 * Word list is shown. The radio group swaps the adapter between the lists. The upload action turns
 * the selected records into saved tasks for CloudFileUploadService, and upload progress arriving
 * over EventBus drives a status banner.
 */
package com.taldania.ishare.activity.folder;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.taldania.ishare.R;
import com.taldania.ishare.activity.BaseActivity;
import com.taldania.ishare.activity.CloudFileUploadService;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.adapter.LocalDocumentAdapter;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.reader.DesktopDocumentRecord;
import com.taldania.ishare.retrofit.bean.response.UserRemainSpaceResp;
import com.taldania.ishare.utils.Tools;
import com.taldania.ishare.utils.NetworkUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.LoadingDialog;

import h.k.e.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalDocumentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.radio_local_document)
    RadioGroup radioLocalDocument;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.icon_upload_status)
    ImageView iconUploadStatus;
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;
    @BindView(R.id.rl_uploading_status)
    RelativeLayout rlUploadingStatus;
    @BindView(R.id.close_upload_status)
    ImageView closeUploadStatus;

    private ContentResolver contentResolver;
    /**
     * These five lists are filled once by the background query and then read on the UI thread when
     * tabs switch; nothing in this class clears them, so they live as long as the activity
     * instance.
     */
    private List<DesktopDocumentRecord> docRecords = new ArrayList<>();
    private List<DesktopDocumentRecord> txtRecords = new ArrayList<>();
    private List<DesktopDocumentRecord> xlsRecords = new ArrayList<>();
    private List<DesktopDocumentRecord> pptRecords = new ArrayList<>();
    private List<DesktopDocumentRecord> pdfRecords = new ArrayList<>();
    private LocalDocumentAdapter adapter;

    /**
     * The order matches the eight "?" placeholders built in initTitleBar, so adding a type also
     * needs another placeholder, or the query's argument count no longer matches.
     */
    private static final String[] mimeTypes = {"text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf"};
    /**
     * Copied unchanged into every upload task; it is null if the activity was started without the
     * extra.
     */
    private String folderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_document);

        // Registered here and unregistered in onDestroy, so onUploadProgressEvent only receives
        // events while this activity exists.
        EventBus.getDefault().register(this);
        setTitleText("本机资料");
        // Binding must come before initViews, which touches every bound view.
        ButterKnife.bind(this);
        folderId = getIntent().getStringExtra("folderId");
        // initViews creates the adapter, so it must run before the load task and initTitleViews,
        // because both of their callbacks call into adapter.
        initViews();
        new DocumentLoadTask().execute();
        initTitleViews();
    }

    /**
     * Fetches the user's remaining cloud space and hands it to the adapter; on failure nothing is
     * set.
     */
    private void initTitleViews() {
        HttpClientUtils.getRemainSpace(new Callback() {
            @Override
            public void onSuccess(Object data, String id) {
                UserRemainSpaceResp response = (UserRemainSpaceResp) data;
                if (response != null) {
                    // The cast makes the multiply run in long arithmetic, so a value of 3000 gives
                    // 3000*1024*1024 = 3,145,728,000 rather than overflowing an int.
                    adapter.setAvailableSpace((long) response.getData() * 1024L * 1024L);
                }
            }

            @Override
            public void onFailure(Object data, String error) {

            }
        });
    }

    private void initViews() {
        // The dialog stays up until DocumentLoadTask.onPostExecute dismisses it.
        LoadingDialog.showLoading(LocalDocumentActivity.this, "正在加载...", true);
        contentResolver = getContentResolver();
        // The returned view is routed to onClick, which expects it to carry the id
        // title_right_textview.
        rightTextView = showRightText("上传");
        adapter = new LocalDocumentAdapter(LocalDocumentActivity.this, docRecords);
        listview.setAdapter(adapter);
        rightTextView.setOnClickListener(this);
        rlUploadingStatus.setOnClickListener(this);
        closeUploadStatus.setOnClickListener(this);
        // Each tab shows its list if it has entries; otherwise it hides the list and shows the
        // empty view. Because a non-empty tab resets both visibilities, moving off an empty tab
        // brings the list back. Choosing an empty tab leaves the adapter's previous records in
        // place, only hidden.
        radioLocalDocument.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_doc:
                        if (docRecords.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            adapter.setRecords(docRecords);
                        } else {
                            listview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_txt:
                        if (txtRecords.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            adapter.setRecords(txtRecords);
                        } else {
                            listview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_xls:
                        if (xlsRecords.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            adapter.setRecords(xlsRecords);
                        } else {
                            listview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_ppt:
                        if (pptRecords.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            adapter.setRecords(pptRecords);
                        } else {
                            listview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_pdf:
                        if (pdfRecords.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            adapter.setRecords(pdfRecords);
                        } else {
                            listview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_textview:
                // selectedRecords is read straight from the adapter. With nothing selected a toast
                // is shown; with a selection but no network the tap does nothing.
                if (adapter.selectedRecords.size() > 0) {
                    if (NetworkUtils.isConnected(getApplicationContext())){
                        initBackButton();
                    }
                } else {
                    ToastUtils.showToast(LocalDocumentActivity.this, "暂无资料可以上传");
                }
                break;
            // Tapping the banner hides it and opens the upload list, while the close icon only
            // hides it.
            case R.id.rl_uploading_status:
                rlUploadingStatus.setVisibility(View.GONE);
                CloudFileUploadListActivity.start(LocalDocumentActivity.this);
                break;
            case R.id.close_upload_status:
                rlUploadingStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Turns each selected record into a CloudFileUploadTaskBean with status 0 and saves it through
     * BookRepository. It then hands the whole batch to CloudFileUploadService and closes this
     * screen. It needs both a login and non-null user info; otherwise it opens quick login and
     * queues nothing.
     */
    private void initBackButton() {
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo() != null) {
            List<CloudFileUploadTaskBean> taskBeanList = new ArrayList<>();
            for (DesktopDocumentRecord record : adapter.selectedRecords) {
                CloudFileUploadTaskBean taskBean = new CloudFileUploadTaskBean();
                taskBean.setId(System.currentTimeMillis() + "-" + taskBeanList.size());
                taskBean.setFileName(record.getName());
                String format=record.getExtension();
                taskBean.setExtension(format);
                taskBean.setFolderId(folderId);
                taskBean.setLocalPath(record.getPath());
                taskBean.setStatus(0);
                taskBean.setSize(record.getSize());
                taskBean.setUId(UserSession.getInstance().getUserInfo().getId());
                taskBean.setCreateDate(System.currentTimeMillis());
                // Each task is saved before the batch is handed to the service in one startUpload
                // call.
                BookRepository.getInstance().saveCloudFileUploadTaskBean(taskBean);
                taskBeanList.add(taskBean);
            }
            CloudFileUploadService.startUpload(this, taskBeanList);

            // After finish(), onDestroy unregisters from EventBus, so later progress events no
            // longer reach this screen.
            finish();
        } else {
            LoginActivity.quickLogin(this);
        }
    }

    /**
     * Runs the MediaStore query off the main thread. The result passed to onPostExecute is always
     * docRecords, so the Word list is shown first, while the other four lists are filled as a side
     * effect.
     */
    class DocumentLoadTask extends AsyncTask<Void, Void, List<DesktopDocumentRecord>> {

        @Override
        protected List<DesktopDocumentRecord> doInBackground(Void... params) {
            return initTitleBar();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<DesktopDocumentRecord> records) {
            super.onPostExecute(records);
            LoadingDialog.dismissLoading();
            // records is never null here, because initTitleBar returns docRecords on every path.
            // An empty list swaps the list view for the empty view.
            if (records.size() > 0) {
                adapter.setRecords(records);
            } else {
                listview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Queries every external file whose MIME type equals one of mimeTypes, newest first, and sorts
     * the rows that are kept into the five category lists. Rows with an empty path, or whose file
     * no longer exists on disk, are skipped.
     */
    private List<DesktopDocumentRecord> initTitleBar() {
        String[] projections = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE};

        Uri queryUri = MediaStore.Files.getContentUri("external");
        StringBuilder selection = new StringBuilder();
        // Builds "mime_type= ? or mime_type = ? ..." with exactly eight placeholders, one for each
        // mimeTypes entry.
        selection.append(MediaStore.Files.FileColumns.MIME_TYPE + "= ? ");

        // docx doc ppt pptx xls xlsx pdf txt
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");
        selection.append(" or ").append(MediaStore.Files.FileColumns.MIME_TYPE + " = ? ");

        String[] selectionArgs=mimeTypes;
        // Rows are appended in the order read, so sorting by DATE_MODIFIED desc keeps every
        // category list newest-first.
        Cursor cursor = contentResolver.query(queryUri, projections, selection.toString(), selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        // A null cursor returns the still-empty docRecords, so the screen falls back to the empty
        // view.
        if (cursor == null) {
            return docRecords;
        }
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            String title = mimeType + "-----" + size + " -- " + displayName + " -- --" + cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)) + path;
            if (!StringUtils.isEmpty(path) && new File(path).exists()) {
                // The id is the MD5 of the path, so the same file gets the same id on every load.
                DesktopDocumentRecord record = new DesktopDocumentRecord(Tools.Md5(path), path, displayName, size);
                record.setIsLocal(true);
                // The format is the category key shared by old and new variants, while the
                // extension keeps the exact type; for example, an OOXML spreadsheet gets format
                // "xls" and extension "xlsx".
                if ("text/plain".equals(mimeType)) {
                    record.setFormat("txt");
                    record.setExtension("txt");
                    txtRecords.add(record);
                } else if ("application/msword".equals(mimeType) || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType)) {
                    if ("application/msword".equals(mimeType)) {
                        record.setExtension("doc");
                    } else {
                        record.setExtension("docx");
                    }
                    record.setFormat("doc");
                    docRecords.add(record);
                } else if ("application/vnd.ms-powerpoint".equals(mimeType) || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(mimeType)) {
                    if ("application/vnd.ms-powerpoint".equals(mimeType)) {
                        record.setExtension("ppt");
                    } else {
                        record.setExtension("pptx");
                    }
                    record.setFormat("ppt");
                    pptRecords.add(record);
                } else if ("application/vnd.ms-excel".equals(mimeType) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType)) {
                    if ("application/vnd.ms-excel".equals(mimeType)) {
                        record.setExtension("xls");
                    } else {
                        record.setExtension("xlsx");
                    }
                    record.setFormat("xls");
                    xlsRecords.add(record);
                } else if ("application/pdf".equals(mimeType)) {
                    record.setFormat("pdf");
                    record.setExtension("pdf");
                    pdfRecords.add(record);
                }
            }
        }
        cursor.close();
        return docRecords;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so the banner views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgressEvent(KeyValuePair keyValuePair) {
        switch (keyValuePair.getKey()) {
            case "upload_progress_update":
                final CloudFileUploadTaskBean task = (CloudFileUploadTaskBean) keyValuePair.getValue();
                // Status 0 is the value tasks are created with in initBackButton, and any other
                // status shows the banner. When the executor's completed count equals its task
                // count (3 of 3, say) the all-done text and icon are used; at 2 of 3 the
                // in-progress ones are used.
                if (task.getStatus() != 0) {
                    if (CloudFileUploadService.uploadExecutor.getCompletedTaskCount() == CloudFileUploadService.uploadExecutor.getTaskCount()) {
                        tvUploadStatus.setText("上传完成，立即查看");
                        iconUploadStatus.setImageResource(R.drawable.icon_all_upload_success);
                    } else {
                        tvUploadStatus.setText("正在上传，立即查看");
                        iconUploadStatus.setImageResource(R.drawable.icon_status_uploading);
                    }
                    rlUploadingStatus.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * A logged-in user is passed through PermissionsUtil.requestPermission with a callback and a
     * READ_EXTERNAL_STORAGE request. The callback's permissionGranted, given the granted list,
     * opens this activity with folderId. Its permissionDenied, given the denied list, shows a long
     * toast. A logged-out user goes to quick login instead.
     */
    public static void start(final Context context, final String folderId) {
        if (UserSession.getInstance().isLoggedIn()) {
            PermissionsUtil.requestPermission(context, new PermissionListener() {

                @Override
                public void permissionDenied(@NonNull String[] deniedList) {
                    Toast.makeText(context, "存储权限授权失败，无法打开原文件", Toast.LENGTH_LONG).show();
                }

                @Override
                public void permissionGranted(@NonNull String[] grantedList) {
                    context.startActivity(new Intent(context, LocalDocumentActivity.class).putExtra("folderId", folderId));
                }
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            LoginActivity.quickLogin(context);
        }

    }
}
