/*
 * Exercises opening a downloaded file through FileOpenUtils against the test server: the helper
 * logs in, requests the download link, writes a file that holds only a PDF header, and follows the
 * intent FileOpenUtils starts into OpenDocumentActivity. The first test expects the open to fail
 * and the reader screen to show the title and offer to add the file to the desk, then checks that
 * the server's desk list holds the file id. The second test sends the same file to a chooser from
 * the menu. Both tests share DeskFragment's static current date, which the helper sets before
 * opening.
 */
package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.document.OpenDocumentActivity;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.utils.FileOpenUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: a downloaded document opened by FileOpenUtils; the X5 reader cannot open it, the app's fallback runs; add it to the desk. */
@RunWith(RobolectricTestRunner.class)
public class OpenDocumentTest {

    /**
     * Runs the main looper's pending tasks after each test so that work posted by the last click
     * is done before the next test starts.
     */
    @After
    public void releaseClickGuard() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The downloaded file, opened by FileOpenUtils as the program opens it. */
    private static OpenDocumentActivity open(String mobile) throws Exception {
        // Each test passes its own mobile number, so the accounts and their desks on the server
        // stay apart.
        Screens.login(mobile);
        // The download link is requested first, so the server knows the file was fetched before
        // the reader asks to add it to the desk.
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100022", 4, cb));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The file sits under the caller's files directory at id/name; the chooser test expects
        // exactly this path back as the shared URI.
        File file = new File(caller.getFilesDir(), "F100022/旅游攻略之云南七日游.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a PDF header is written and nothing more, so the file exists but has no
            // readable content; the first test relies on this to reach the failure toast.
            out.write("%PDF-1.4\n".getBytes());
        }
        // The desk code reads this static field, so it is set before the reader opens and stays
        // set for later tests in the same process.
        DeskFragment.currentDate = "2026-12-18";
        FileOpenUtils.openFile(caller, file, "F100022", "");
        // FileOpenUtils does not build the reader itself; the intent it started is taken from the
        // caller's shadow and checked to target OpenDocumentActivity.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(OpenDocumentActivity.class.getName(), intent.getComponent().getClassName());
        // The reader is built from that same intent, so it gets the file path and id extras that
        // FileOpenUtils put in.
        return Robolectric.buildActivity(OpenDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void openFallsBackAndAddsTheDocumentToTheDesk() throws Exception {
        OpenDocumentActivity reader = open("13800000911");
        // The open-failed toast shows that the reader could not read the header-only file and fell
        // back.
        assertEquals("文件打开失败", ShadowToast.getTextOfLatestToast());
        // The title is shown without the ".pdf" extension.
        assertTrue(Screens.texts(reader).contains("旅游攻略之云南七日游"));
        // The add-to-desk bar appears after the reader hears back from the server, so the test
        // waits for it instead of asserting at once.
        Screens.await(() -> reader.findViewById(R.id.ll_add_desktop).getVisibility() == View.VISIBLE);

        reader.findViewById(R.id.add_desktop_button).performClick();
        Screens.await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful add, the bar is hidden and its button is no longer shown.
        assertEquals(View.GONE, reader.findViewById(R.id.ll_add_desktop).getVisibility());
        assertFalse(reader.findViewById(R.id.add_desktop_button).isShown());
        // The desk list reply is turned into JSON and searched for the file id, so the check holds
        // whatever the reply's field names are.
        assertTrue(new Gson().toJson(Screens.ask(HttpClientUtils::listDesktopFiles)).contains("F100022"));
    }

    @Test
    public void menuOpensTheFileWithAnotherApp() throws Exception {
        OpenDocumentActivity reader = open("13800000912");
        // The menu item is found by its label once the menu is open.
        Screens.click(reader, R.id.document_info_iv_menu);
        Screens.click(reader, "用其他应用打开");
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(android.net.Uri.fromFile(new File(reader.getFilesDir(), "F100022/旅游攻略之云南七日游.pdf")), chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getData());
    }
}
