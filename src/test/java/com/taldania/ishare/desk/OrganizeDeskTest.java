/*
 * Tests of the organize screens for the desk and the collection: files are added to the desk or
 * collected through the API first, rows are ticked through their check boxes, and removal goes
 * through the remove button and its confirm dialog. Each result is checked on the server as well
 * as on screen. The last test shows that a collection load refused for an expired session can be
 * repeated with a pull-down once the account logs in again.
 */
package com.taldania.ishare.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.document.OrganizeCollectionActivity;
import com.taldania.ishare.activity.document.OrganizeDesktopActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.me.Account;
import com.taldania.ishare.retrofit.bean.model.DesktopFile;
import com.taldania.ishare.retrofit.bean.response.DesktopFilesResp;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

/** Organizing the desk and the collection: select several, remove them, the server holds the rest. */
@RunWith(RobolectricTestRunner.class)
public class OrganizeDeskTest {

    /** Ticks the check box of each row, as the user would. */
    private static void check(Activity activity, int... rows) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int row : rows) {
            // Only bound rows have a view holder, so the rows must be visible; the click goes to
            // the row's check box, not the row.
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_check).performClick();
            // Settles after each tick so the screen's selection state is updated before the next
            // one.
            Screens.settle();
        }
    }

    private static void removeConfirmed(Activity activity) {
        // The remove button opens a confirm dialog, and the request is only sent from its positive
        // button.
        activity.findViewById(R.id.ll_remove_operating).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
    }

    @Test
    public void removesTheSelectedFilesFromTheDesk() {
        Screens.login("13800000301");
        // Added in this order; the screen is expected to list them the same way, so rows 0 and 2
        // are F100001 and F100007.
        Screens.ask(c -> HttpClientUtils.batchAddDesktop(Arrays.asList("F100001", "F100004", "F100007"), c));
        OrganizeDesktopActivity activity = Robolectric.buildActivity(OrganizeDesktopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Screens.await(() -> list.getAdapter().getItemCount() == 3);

        check(activity, 0, 2);
        removeConfirmed(activity);
        Screens.await(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));

        // The method reference passes the callback straight to listDesktopFiles.
        List<DesktopFile> left = ((DesktopFilesResp) Screens.ask(HttpClientUtils::listDesktopFiles)).getData();
        assertEquals(1, left.size());
        // The unticked middle file is the one the server still holds.
        assertEquals("F100004", left.get(0).getFileId());
        // the screen lists what is left; after check all and remove, nothing
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Select all ticks every remaining row, so the second removal leaves the list empty.
        Screens.click(activity, R.id.ll_all_select);
        removeConfirmed(activity);
        Screens.settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void nothingSelectedAsksToSelectAndSendsNothing() {
        Screens.login("13800000302");
        Screens.ask(c -> HttpClientUtils.batchAddDesktop(Arrays.asList("F100001"), c));
        OrganizeDesktopActivity activity = Robolectric.buildActivity(OrganizeDesktopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Screens.await(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.ll_remove_operating).performClick();
        // With nothing ticked, the remove button only shows a toast and opens no dialog.
        assertEquals("请选择要操作的资料", ShadowToast.getTextOfLatestToast());
        // The server still holds the one file, so no removal was sent.
        assertEquals(1, ((DesktopFilesResp) Screens.ask(HttpClientUtils::listDesktopFiles)).getData().size());
    }

    @Test
    public void unCollectsTheSelectedDocuments() {
        Screens.login("13800000303");
        for (String fid : new String[]{"F100001", "F100002", "F100003"}) {
            Screens.ask(c -> HttpClientUtils.collectFile(fid, c));
        }
        OrganizeCollectionActivity activity = Robolectric.buildActivity(OrganizeCollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // At least three, as the test only needs the collected documents to be loaded.
        Screens.await(() -> list.getAdapter().getItemCount() >= 3);
        // The screen shows the collected count in brackets.
        assertTrue(Screens.texts(activity).contains("(3)"));

        check(activity, 0, 1);
        removeConfirmed(activity);
        Screens.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        List<?> rows = ((MyDocumentResp) Screens.ask(c -> HttpClientUtils.getUserFileList(1, c))).getData().getRows();
        // Two of the three were un-collected, so one row is left on page 1.
        assertEquals(1, rows.size());
    }

    @Test
    public void aFailedLoadOfTheCollectionCanBePulledDownAgain() {
        Screens.login("13800000304");
        Screens.ask(c -> HttpClientUtils.collectFile("F100001", c));
        // Expired before the screen opens, so its first load is refused and no count appears.
        Screens.server().expireTokens("13800000304");
        OrganizeCollectionActivity activity = Robolectric.buildActivity(OrganizeCollectionActivity.class).setup().get();
        Screens.settle();
        assertFalse(Screens.texts(activity).contains("(1)"));

        Screens.login("13800000304");
        // A drag from y 100 down to 900 on the refresh view pulls the list down, which loads it
        // again with the new session.
        Account.swipe(activity.findViewById(R.id.custom_view), 100, 900);
        Screens.await(() -> Screens.texts(activity).contains("(1)"));
        assertTrue(Screens.texts(activity).contains("(1)"));
    }
}
