/*
 * Robolectric tests that upload phone documents into a cloud folder by driving the real screens
 * and the upload service. Phone answers the media queries with the files that onPhone wrote into
 * the app's external files directory. localDocuments walks from a folder's add menu to the local
 * documents screen, and runUploads then runs the upload service for the intents the app queued.
 * Results are read back from the server through cloudFolder or from the upload list screen.
 * Phone.files is static, so the @Before hook empties it, and documents must be on the phone before
 * localDocuments opens the screen.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.CloudFileUploadService;
import com.taldania.ishare.activity.folder.CloudFileManagementActivity;
import com.taldania.ishare.activity.folder.CloudFileUploadListActivity;
import com.taldania.ishare.activity.folder.LocalDocumentActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.reader.CloudFileUploadTaskBean;
import com.taldania.ishare.retrofit.bean.model.CloudFileBean;
import com.taldania.ishare.retrofit.bean.response.CloudDownloadFileResp;
import com.taldania.ishare.retrofit.bean.response.ListFoldersResp;

import backend.StandInServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /** The phone's media index: the documents a test put on the phone. */
    public static class Phone extends ContentProvider {
        /**
         * Static, so every provider instance and every test sees one list; the list order is the
         * row order, and a row's _id is its index here.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true tells Android the provider loaded; it has no setup of its own.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns every file, whatever uri, projection, selection or order it is
            // given; the columns are named as MediaStore names them.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "title", "mime_type", "_size"});
            for (File f : files) {
                // Each row gets the Word document MIME type whatever its file name, and _size is
                // the real file length set by onPhone; indexOf returns the first match, so a File
                // added twice would give two rows the same _id.
                cursor.addRow(new Object[]{files.indexOf(f), f.getPath(), f.getName(), "application/vnd.openxmlformats-officedocument.wordprocessingml.document", f.length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static File onPhone(String name, long size) throws Exception {
        // The file goes under the app's own external files directory, which needs no storage
        // permission to write.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // A few UTF-8 bytes first so the file has content; setLength then grows it to the
            // asked size without writing each byte, so the 1100 MiB file in the space test costs
            // no write loop.
            out.write("文档".getBytes("UTF-8"));
            out.setLength(size);
        }
        // Registering the file is what makes the provider list it.
        Phone.files.add(file);
        return file;
    }

    /** Runs the upload service that the app started, as Android would. */
    static void runUploads() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop drains the queue;
        // intents for other services are consumed and not run.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(CloudFileUploadService.class.getName())) {
                // A new service instance per intent: create, then onStartCommand with flags 0 and
                // start id 1, all on the test's thread.
                Robolectric.buildService(CloudFileUploadService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Opens the local documents screen from a cloud folder's add menu, with the phone's documents listed. */
    static LocalDocumentActivity localDocuments(String folderId) {
        Robolectric.buildContentProvider(Phone.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A bare host only to receive the intent that launchFolder starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CloudFileManagementActivity.launchFolder(host, folderId, "资料", false, null);
        // getNextStartedActivity hands back the intent launchFolder started, and the real folder
        // screen is built from it.
        Activity folder = Robolectric.buildActivity(CloudFileManagementActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        folder.findViewById(R.id.image_add_folder).performClick();
        // The add button opens a dialog; its local entry starts the local documents screen, whose
        // intent is taken the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_local).performClick();
        LocalDocumentActivity local = Robolectric.buildActivity(LocalDocumentActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        // Lets the screen's load of the phone's documents finish before rows are read.
        Screens.settle();
        return local;
    }

    static ListView rows(LocalDocumentActivity local) {
        ListView list = local.findViewById(R.id.listview);
        // A ListView makes no child views until it is measured and laid out; a 1080 by 1920 layout
        // creates the rows that fit, so getChildAt(row) works only for rows in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static void check(LocalDocumentActivity local, int row) {
        // Laid out again on each call, so the row views match the list's current data.
        rows(local).getChildAt(row).findViewById(R.id.image_check).performClick();
    }

    public static List<CloudFileBean> cloudFolder(String id) {
        // The reply is cast to ListFoldersResp; its data is the folder's entries, so a new
        // account's root lists only what the test created.
        return ((ListFoldersResp) Screens.ask(cb -> HttpClientUtils.listFolders(id, cb))).getData();
    }

    /** The account's session runs out while its file goes up: the file is stored, its submit to the folder refused. */
    public static class SessionEndsDuringUpload {
        final StandInServer server;
        final String mobile;
        /**
         * Set once the tokens are expired, so later progress events do nothing.
         */
        boolean ended;

        SessionEndsDuringUpload(StandInServer server, String mobile) {
            this.server = server;
            this.mobile = mobile;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(KeyValuePair event) {
            // Acts on the first progress event whose task has status 1, that is while the file is
            // going up; expiring the account's tokens then lets the file be stored but refuses the
            // next request, the submit to the folder.
            if (!ended && "upload_progress_update".equals(event.getKey()) && ((CloudFileUploadTaskBean) event.getValue()).getStatus() == 1) {
                server.expireTokens(mobile);
                ended = true;
            }
        }
    }

    @org.junit.Before
    public void emptyPhone() {
        // Phone.files is static and would otherwise keep files from earlier tests as extra rows.
        Phone.files.clear();
    }

    @Test
    public void phoneDocumentUploadsIntoTheCloudFolder() throws Exception {
        Screens.login("13800000005");
        Screens.ask(cb -> HttpClientUtils.addFolder("资料", "0", cb));
        // The new account's root holds only the folder just added, so entry 0 is it.
        String folderId = cloudFolder("0").get(0).getId();
        onPhone("plan.docx", 2048);

        LocalDocumentActivity local = localDocuments(folderId);
        // Lays out the rows so their texts can be read.
        rows(local);
        assertTrue(Screens.texts(local).contains("plan"));
        check(local, 0);
        local.findViewById(R.id.title_right_textview).performClick();
        // Confirming finishes the screen; the upload only happens when runUploads runs the queued
        // service.
        assertTrue(local.isFinishing());
        runUploads();

        // The upload is asynchronous, so the test waits for the server's listing to hold the file.
        Screens.await(() -> cloudFolder(folderId).size() == 1);
        assertEquals("plan.docx", cloudFolder(folderId).get(0).getName());
    }

    @Test
    public void documentsChosenTogetherAreEachListedAsAnUpload() throws Exception {
        Screens.login("13800000007");
        // The cloud tab is opened before uploading so its upload status bar can show these
        // uploads.
        FragmentActivity cloud = CloudBrowseTest.cloudTab();
        for (String name : new String[]{"a.docx", "b.docx", "c.docx", "d.docx"}) {
            onPhone(name, 1024);
        }
        LocalDocumentActivity local = localDocuments("0");
        // All four rows fit in the forced 1920 pixel height, so each has a child view to tick.
        for (int row = 0; row < 4; row++) {
            check(local, row);
        }
        local.findViewById(R.id.title_right_textview).performClick();
        runUploads();
        Screens.await(() -> cloudFolder("0").size() == 4);
        Screens.settle();
        assertTrue(cloud.findViewById(R.id.rl_uploading_status).isShown());
        cloud.findViewById(R.id.rl_uploading_status).performClick();
        CloudFileUploadListActivity list = Robolectric.buildActivity(CloudFileUploadListActivity.class, shadowOf(cloud).getNextStartedActivity()).setup().get();
        // One upload list entry per chosen document.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.upload_list)).getAdapter().getItemCount());
    }

    @Test
    public void documentLargerThanTheRemainingSpaceIsRefused() throws Exception {
        Screens.login("13800000006");
        // 1100 * 1024 * 1024 = 1,153,433,600 bytes, larger than the account's remaining space.
        onPhone("huge.docx", 1100L * 1024 * 1024);

        LocalDocumentActivity local = localDocuments("0");
        check(local, 0);
        // The refusal comes at the tick, not at the confirm.
        assertEquals("剩余可用空间不足", ShadowToast.getTextOfLatestToast());
        local.findViewById(R.id.title_right_textview).performClick();
        // The refused document was never selected, so confirming finds nothing to upload.
        assertEquals("暂无资料可以上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadWhoseSessionEndedBeforeItStartedIsListedAsFailed() throws Exception {
        Screens.login("13800000012");
        onPhone("plan.docx", 2048);

        LocalDocumentActivity local = localDocuments("0");
        check(local, 0);
        local.findViewById(R.id.title_right_textview).performClick();
        // Expired after confirming but before the service runs, so the upload's first request is
        // already refused.
        Screens.server().expireTokens("13800000012");
        runUploads();
        Screens.settle();

        // Built without an intent; it reads the stored upload tasks.
        CloudFileUploadListActivity list = Robolectric.buildActivity(CloudFileUploadListActivity.class).setup().get();
        Screens.settle();
        assertTrue(Screens.texts(list).contains("上传失败"));
    }

    @Test
    public void uploadWhoseSubmitFailedReachesTheFolderOnRetry() throws Exception {
        Screens.login("13800000011");
        Screens.ask(cb -> HttpClientUtils.addFolder("资料", "0", cb));
        String folderId = cloudFolder("0").get(0).getId();
        File plan = onPhone("plan.docx", 2048);

        LocalDocumentActivity local = localDocuments(folderId);
        check(local, 0);
        local.findViewById(R.id.title_right_textview).performClick();
        SessionEndsDuringUpload sessionEnds = new SessionEndsDuringUpload(Screens.server(), "13800000011");
        // Registered before runUploads so the subscriber sees the first progress event of this
        // upload.
        EventBus.getDefault().register(sessionEnds);
        runUploads();
        // Status 3 is what the refused submit leaves on the stored task.
        Screens.await(() -> BookRepository.getInstance().getCloudFileUploadTaskBean().get(0).getStatus() == 3);
        // Unregistered so the retry below is not expired as well.
        EventBus.getDefault().unregister(sessionEnds);
        assertEquals(3, BookRepository.getInstance().getCloudFileUploadTaskBean().get(0).getStatus());

        // logged in again, the user retries from the upload list: the stored file is submitted, not uploaded again
        Screens.login("13800000011");
        CloudFileUploadListActivity list = Robolectric.buildActivity(CloudFileUploadListActivity.class).setup().get();
        // Retrying queues the service again; runUploads below runs it.
        Screens.tap(list, "重试上传");
        runUploads();
        Screens.await(() -> cloudFolder(folderId).size() == 1);
        List<CloudFileBean> inFolder = cloudFolder(folderId);
        assertEquals(1, inFolder.size());
        assertEquals("plan.docx", inFolder.get(0).getName());
        // the folder's file is the one stored by the first run
        String url = ((CloudDownloadFileResp) Screens.ask(cb -> HttpClientUtils.getFileDetail(inFolder.get(0).getId(), cb))).getData();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // Byte-for-byte equal to the phone's file, so the retry submitted the file stored by
            // the first run.
            assertArrayEquals(Files.readAllBytes(plan.toPath()), in.readAllBytes());
        }
    }
}
