/*
 * Walks through the document details screen's two menu dialogs: it shares the document's link,
 * sends the downloaded file to another app, and reports a problem. The menu helper opens a dialog
 * from a button and taps one cell of its share grid by position. After each tap the test reads the
 * newest dialog, toast or started intent. The report step continues into FeedbookActivity and
 * checks that an empty report is refused and a filled one is accepted.
 */
package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.Screens;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: share the document's link, send the downloaded file to another app, report a problem with the document. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndReportTest {

    /**
     * Runs queued main-looper tasks after the test, so work from its last click does not spill
     * into another test.
     */
    @After
    public void releaseClickGuard() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a menu item of the details screen's menu dialog (document_info_iv_menu or button_send_document). */
    private static void menu(DocumentDetailsActivity details, int button, int item) {
        // Opening the dialog and tapping its cell each post work, so the looper is run after both
        // steps before the result is read.
        details.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_share)).performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareLinkSendFileToAnAppAndReportAProblem() throws Exception {
        Screens.login("13800000906");
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100001", 4, cb));
        // The expected file path is ApiConfig.defaultBaseUrl followed by id/name; the send step
        // later expects this exact file's URI.
        File file = new File(ApiConfig.defaultBaseUrl + "F100001/小学数学应用题练习100道.doc");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes written do not matter; the file only has to exist for the send step.
            out.write("doc".getBytes());
        }
        DocumentDetailsActivity details = Doc.open("F100001", "小学数学应用题练习100道");

        // Cell 2 of the top menu opens the share dialog; it is opened again before the second
        // share option because the first option is expected to dismiss it.
        menu(details, R.id.document_info_iv_menu, 2);
        Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_ll_copy_ref) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_ll_copy_ref).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry the document id.
        assertTrue(clipboard.getText().toString().contains("F100001"));
        menu(details, R.id.document_info_iv_menu, 2);
        Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_ll_wechat_firend) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_ll_wechat_firend).performClick();
        // This share target is expected to report failure, shown by a toast starting with the
        // failure text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败了"));

        // Cell 1 of the send dialog starts an intent aimed at one app's package, with the
        // downloaded file's URI as EXTRA_STREAM.
        menu(details, R.id.button_send_document, 1);
        Intent send = shadowOf(details).getNextStartedActivity();
        assertEquals("com.tencent.mm", send.getComponent().getPackageName());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cell 3 of the top menu starts the report screen, passing the document id as "fId".
        menu(details, R.id.document_info_iv_menu, 3);
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals("F100001", report.getStringExtra("fId"));
        FeedbookActivity feedback = Robolectric.buildActivity(FeedbookActivity.class, report).setup().get();
        // The problem types come from the server, so the test waits until one of their labels is
        // shown.
        Screens.await(() -> Screens.texts(feedback).contains("内容问题"));
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting with an empty content box is refused with a prompt to fill it in, and the
        // screen stays open.
        Screens.await(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("第3页的答案有误");
        feedback.findViewById(R.id.tv_submit).performClick();
        // With text entered, a successful submit closes the screen, and the thanks toast is the
        // last one shown.
        Screens.await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
