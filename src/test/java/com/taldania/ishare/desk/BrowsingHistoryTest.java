/*
 * Two tests of the browsing history screen against the test server. The first records two views
 * with reportBrowse, checks both titles are listed, deletes the top row by long press and confirm,
 * and then checks both the screen and the server's own listing. The second clears the access token
 * before the screen loads and checks that the refusal is shown as a toast and that the list stays
 * empty.
 */
package com.taldania.ishare.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.document.BrowsingHistoryActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.retrofit.bean.response.BrowsingHistoryResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The browsing history screen: the documents viewed, newest first, and deleting one record. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {

    @Test
    public void showsTheDocumentsViewedAndDeletesOne() {
        Screens.login("13800000311");
        Screens.ask(c -> HttpClientUtils.reportBrowse("F100001", "", c));
        // Reported second, so this record is the newest and comes first in the list.
        Screens.ask(c -> HttpClientUtils.reportBrowse("F100007", "", c));
        BrowsingHistoryActivity activity = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_browsing_history);
        // The list loads asynchronously, so the test waits for both rows.
        Screens.await(() -> list.getAdapter().getCount() == 2);
        assertTrue(Screens.texts(activity).contains("年终工作总结范文"));
        assertTrue(Screens.texts(activity).contains("小学数学应用题练习100道"));

        // the newest record comes first; a long press asks, the confirm deletes it
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Confirming in the dialog the long press opened sends the delete of row 0, F100007's
        // record.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Screens.await(() -> list.getAdapter().getCount() == 1);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(activity).contains("年终工作总结范文"));
        // Asks the server directly for page 1, so the check does not rest on what the screen
        // shows.
        BrowsingHistoryResp left = (BrowsingHistoryResp) Screens.ask(c -> HttpClientUtils.getBrowsingHistory(1, c));
        assertEquals(1, left.getData().getTotalSize());
        // Only the older record, F100001, is left.
        assertEquals("F100001", left.getData().getRows().get(0).getFileid());
    }

    @Test
    public void signedOutTheServerRefusesAndTheScreenSaysSo() {
        Screens.server();
        // An empty token means no session, so the screen's first request is refused.
        ApiConfig.accessToken = "";
        BrowsingHistoryActivity activity = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        // Waits for the refusal, which arrives asynchronously as a toast.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_browsing_history)).getAdapter().getCount());
    }
}
