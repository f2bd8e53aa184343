/*
 * These Robolectric tests drive the cloud tab as a user would, then check the outcome against the
 * server through HttpClientUtils and against the local BookRepository. They cover deleting every
 * item of a folder in select mode, an upload that fails and is retried and then has its task
 * removed, the WeChat import path before and after binding, and a session that expires while the
 * tab is open. Three tests log in by phone number and one logs in through a third-party account.
 * Each test builds its server state with direct API calls before opening any screen, so the
 * screens load what the test expects.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.folder.CloudFileManagementActivity;
import com.taldania.ishare.activity.folder.CloudFileUploadListActivity;
import com.taldania.ishare.activity.folder.LocalDocumentActivity;
import com.taldania.ishare.activity.login.LoginActivity;
import com.taldania.ishare.activity.mine.AccountSecurityActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

    /**
     * Clicks the positive button of whichever dialog was shown last, then calls Screens.settle
     * before returning, because callers read server or screen state right after confirming.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Screens.settle();
    }

    @Test
    public void severalItemsOfAFolderDeletedAtOnce() throws Exception {
        // A fresh phone number gives this test its own account, so the folder and files it creates
        // do not mix with other tests' data.
        Screens.login("13800000008");
        Screens.ask(cb -> HttpClientUtils.addFolder("资料", "0", cb));
        // The new folder's id is taken as the first entry of the root listing, so this relies on
        // 资料 being listed first at root.
        String id = UploadTest.cloudFolder("0").get(0).getId();
        Cloud.cloudFile("a.txt", "甲", id);
        Cloud.cloudFile("b.txt", "乙", id);
        FragmentActivity host = CloudBrowseTest.cloudTab();
        assertTrue(CloudBrowseTest.shows(host, "资料"));
        CloudBrowseTest.tap(host, 0, R.id.ll_content);
        Activity folder = ContentFoldersTest.next(host, CloudFileManagementActivity.class);
        assertTrue(CloudBrowseTest.shows(folder, "b.txt"));

        // Select mode must be on before check-all applies, and both clicks settle so the selection
        // is in place before delete runs.
        folder.findViewById(R.id.tv_select).performClick();
        Screens.settle();
        folder.findViewById(R.id.ll_cheak_all).performClick();
        Screens.settle();
        folder.findViewById(R.id.ll_delete).performClick();
        confirm();
        // An empty server listing for the folder shows that both files went in one confirmed
        // delete, not only the one row under the cursor.
        assertEquals(0, UploadTest.cloudFolder(id).size());
    }

    @Test
    public void failedUploadWatchedRetriedAndItsTaskDeleted() throws Exception {
        Screens.login("13800000052");
        UploadTest.Phone.files.clear();
        // The file is placed on the phone first so the local document picker lists it and it can
        // be checked at index 0.
        File doc = UploadTest.onPhone("plan.docx", 2048);
        FragmentActivity host = CloudBrowseTest.cloudTab();
        LocalDocumentActivity local = UploadTest.localDocuments("0");
        UploadTest.check(local, 0);
        local.findViewById(R.id.title_right_textview).performClick();
        // Deleting the file after the upload is queued but before runUploads executes it makes
        // that upload fail instead of succeed.
        assertTrue(doc.delete());  // the document left the phone before its upload ran
        UploadTest.runUploads();
        // The uploading-status bar on the cloud tab only appears once there is an upload to
        // report, so the test waits for it before tapping it.
        Screens.await(() -> host.findViewById(R.id.rl_uploading_status).isShown());

        host.findViewById(R.id.rl_uploading_status).performClick();
        CloudFileUploadListActivity list = ContentFoldersTest.next(host, CloudFileUploadListActivity.class);
        assertTrue(ContentFoldersTest.shown(list).contains("上传失败"));
        // Recreating the file with the same name and size lets the retry on the failed row find it
        // on the phone.
        UploadTest.onPhone("plan.docx", 2048);
        RecyclerView rows = list.findViewById(R.id.upload_list);
        rows.getChildAt(0).findViewById(R.id.ll_retry_upload).performClick();
        UploadTest.runUploads();
        // One file in the server's root listing is the sign that the retried upload reached the
        // server; the list then settles before its row text is read.
        Screens.await(() -> UploadTest.cloudFolder("0").size() == 1);
        Screens.settle();
        assertTrue(ContentFoldersTest.shown(list).contains("上传成功"));

        rows.getChildAt(0).findViewById(R.id.tv_delete_upload_task).performClick();
        // The row's delete button clears the record from BookRepository as well as from the
        // screen, so the stored upload task list is empty.
        assertEquals(0, BookRepository.getInstance().getCloudFileUploadTaskBean().size());
        assertFalse(ContentFoldersTest.shown(list).contains("plan.docx"));
    }

    @Test
    public void wechatImportAsksAnUnboundAccountToBindAndSendsABoundOneToWechat() {
        // A QQ third-party login gives an account with no WeChat binding, which is the case that
        // asks the user to bind first.
        Cloud.loginThird("qq-openid-6", "qq");
        FragmentActivity host = CloudBrowseTest.cloudTab();
        host.findViewById(R.id.image_add_folder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Screens.settle();
        assertTrue(Screens.texts(host).contains("需要先绑定微信，才可以导入微信文件哦"));
        confirm();
        // Confirming the bind prompt leads to AccountSecurityActivity, where binding is done.
        assertEquals(AccountSecurityActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Binding WeChat through the API on the same session changes the account's state, so the
        // same tap on ll_wechat takes the bound path.
        Screens.ask(cb -> HttpClientUtils.bindThird("wx-openid-6", "t", "wechat", cb));
        host.findViewById(R.id.image_add_folder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Screens.settle();
        // No WeChat app on this phone: the SDK's request to open the mini program comes to nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        // After binding, the screen no longer offers the bind prompt's text.
        assertFalse(Screens.texts(host).contains("绑定微信"));
    }

    @Test
    public void expiredSessionOnTheCloudTabLogsOutAndOpensLogin() {
        Screens.login("13800000009");
        FragmentActivity host = CloudBrowseTest.cloudTab();
        Screens.settle();
        // Tokens are expired on the test server after the tab has loaded, so only the next
        // request, creating the folder, meets the expired session.
        Screens.server().expireTokens("13800000009");
        host.findViewById(R.id.image_add_folder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_new_folder).performClick();
        FolderJobsTest.enter("项目");

        // The failed request both clears the session and starts LoginActivity; either check alone
        // would miss half of the handling.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
