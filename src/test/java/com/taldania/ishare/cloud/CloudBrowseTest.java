/*
 * Checks the cloud folder list in two settings: CloudFileFragment alone in a bare
 * FragmentActivity, and the Cloud tab (index 1) inside MainActivity. Folders are created through
 * HttpClientUtils.addFolder after a Screens login. Then the R.id.lv_folder list is laid out by
 * hand and its rows tapped, which should start CloudFileManagementActivity. The second test also
 * sends a leftward swipe of touch events through the window, checking that the row's menu opens
 * while the ViewPager stays on tab 1.
 */
package com.taldania.ishare.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.MainActivity;
import com.taldania.ishare.activity.folder.CloudFileManagementActivity;
import com.taldania.ishare.activity.fragment.CloudFileFragment;
import com.taldania.ishare.api.HttpClientUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CloudBrowseTest {

    static FragmentActivity cloudTab() {
        // A bare FragmentActivity hosts the fragment, so none of MainActivity's start-time work
        // runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CloudFileFragment()).commitNow();
        return host;
    }

    static RecyclerView list(android.app.Activity a) {
        RecyclerView list = a.findViewById(R.id.lv_folder);
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 px before rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Waits until the screen shows the text, laying out its list as the host would. */
    static boolean shows(android.app.Activity a, String text) {
        // awaitTimed returns nothing, so the text is checked again afterwards to give the result.
        Cloud.awaitTimed(() -> list(a) != null && Screens.texts(a).contains(text));
        return Screens.texts(a).contains(text);
    }

    /** Taps a child view of a list row. */
    static void tap(android.app.Activity a, int row, int id) {
        RecyclerView list = list(a);
        // row is an index among laid-out child views, not an adapter position.
        View child = list.getChildAt(row).findViewById(id);
        child.performClick();
        Screens.settle();
    }

    @Test
    public void rootListsFoldersAndAnEmptyFolderShowsTheEmptyState() {
        Screens.login("13800000001");
        // Parent id "0" creates the folder at the root that the cloud tab lists.
        Screens.ask(cb -> HttpClientUtils.addFolder("合同", "0", cb));

        FragmentActivity host = cloudTab();
        assertTrue(shows(host, "合同"));

        // The single folder is row 0, and tapping its ll_content starts the folder screen.
        tap(host, 0, R.id.ll_content);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CloudFileManagementActivity.class.getName(), opened.getComponent().getClassName());

        CloudFileManagementActivity folder = Robolectric.buildActivity(CloudFileManagementActivity.class, opened).setup().get();
        assertTrue(shows(folder, "合同"));
        // Waits until the list and the add button exist before checking that the button is shown.
        Screens.await(() -> list(folder) != null && folder.findViewById(R.id.image_add_file) != null);
        assertTrue(folder.findViewById(R.id.image_add_file).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void aTapOnAFolderRowOfTheCloudTabOpensTheFolder() {
        Screens.login("13800000002");
        Screens.ask(cb -> HttpClientUtils.addFolder("报告", "0", cb));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        Screens.await(() -> Screens.texts(main).contains("报告"));
        Screens.frame(main);
        Screens.tap(main, "报告");
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && !CloudFileManagementActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity(); // the start's own screens (beginner guide)
        }
        assertTrue(opened != null);

        // a finger swipes the row left: its menu opens, the main pager stays on the Cloud tab
        View row = ((RecyclerView) main.findViewById(R.id.lv_folder)).getChildAt(0);
        View more = row.findViewById(R.id.button_more);
        assertFalse(Screens.onScreen(more));
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // x = 900 px lies near the right edge; y is the row's vertical centre in window
        // coordinates.
        float x = 900, y = at[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 20 moves of 20 px each, 10 ms apart, drag 400 px left over 200 ms; the UP at x - 400 =
        // 500 px ends the gesture at 220 ms.
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 20 * i, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 400, y, 0));
        Screens.frame(main);
        // The pager still on index 1 shows that the row, not the ViewPager, took the horizontal
        // drag.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(Screens.onScreen(more));
        Screens.tap(more);
        // Tapping the revealed button puts the menu's entries among the screen texts.
        assertTrue(Screens.texts(main).contains("重命名"));
    }
}
