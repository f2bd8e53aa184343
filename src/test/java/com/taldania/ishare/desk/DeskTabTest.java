package com.taldania.ishare.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.fragment.CollectionFragment;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.fragment.DesktopFragment;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.cloud.Cloud;
import com.taldania.ishare.cloud.CloudDownloadTest;
import com.taldania.ishare.cloud.UploadTest;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.utils.PreferenceHelper;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The Desk tab: desk files with the banner, the layout switch, my collection, today's reading time. */
@RunWith(RobolectricTestRunner.class)
public class DeskTabTest {
    private ActivityController<FragmentActivity> host;

    /** The Desk tab as the main screen shows it (its first page). */
    private DeskFragment desk() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeskFragment desk = new DeskFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, desk).commitNow();
        Screens.await(() -> desk.getChildFragmentManager().getFragments().size() == 2);
        return desk;
    }

    /** The list of a page of the desk: 0 = desk files, 1 = collection. */
    private static RecyclerView list(DeskFragment desk, int page) {
        Class<?> type = page == 0 ? DesktopFragment.class : CollectionFragment.class;
        for (Fragment f : desk.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** Taps a row. */
    private static void tap(RecyclerView list, int row) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        android.view.View item = list.findViewHolderForAdapterPosition(row + adapter.getHeaderLayoutCount()).itemView;
        item.performClick();
    }

    @Test
    public void showsTheDeskFilesWithTheBannerAndOpensTheLocalCopy() throws Exception {
        Screens.login("13800000321");
        Screens.ask(c -> HttpClientUtils.batchAddDesktop(Arrays.asList("F100001", "F100004"), c));
        Screens.ask(c -> HttpClientUtils.getFileDownUrl("F100001", 4, c));
        DeskFragment desk = desk();
        // the first file was downloaded before
        File copy = new File(ApiConfig.defaultBaseUrl + "F100001/小学数学应用题练习100道.doc");
        copy.getParentFile().mkdirs();
        copy.createNewFile();
        RecyclerView files = list(desk, 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) files.getAdapter();
        // two files and the grid's import tile, under the banner
        Screens.await(() -> adapter.getData().size() == 3 && adapter.hasHeaderLayout());
        assertTrue(Screens.texts(host.get()).contains("高中物理公式大全"));
        // only the file that the user downloaded reads so
        assertEquals(1, java.util.Collections.frequency(Screens.texts(host.get()), "已下载"));

        tap(files, 0);
        Intent open = Shadows.shadowOf(host.get()).getNextStartedActivity();
        assertEquals("com.taldania.ishare.activity.document.OpenDocumentActivity", open.getComponent().getClassName());
        assertEquals(copy.getAbsolutePath(), open.getStringExtra("filePath"));
        assertEquals("F100001", open.getStringExtra("cloudFileId"));
    }

    @Test
    public void anEmptyDeskFileTappedToDownloadHasItsRowRedrawnThroughTheDownload() throws Exception {
        Screens.login("13800000323");
        // an empty note that the user put into the cloud and onto the desk
        Cloud.cloudFile("空白笔记.txt", "", "0");
        String id = UploadTest.cloudFolder("0").get(0).getId();
        Screens.ask(c -> HttpClientUtils.updateDesktopStatus(id, 0, c));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudDownloadTest.downloadServiceRuns();
        DeskFragment desk = desk();
        RecyclerView files = list(desk, 0);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().size() == 2);

        // the tap starts its download; the row is redrawn at each progress, and at its end
        // (FileDownloader gives up on a file with no content)
        tap(files, 0);
        Screens.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        CloudDownloadTest.runStartedServices();
        Cloud.awaitTimed(() -> Screens.texts(host.get()).contains("下载失败"));
        assertEquals(Arrays.asList("空白笔记", "下载失败"), Screens.texts(host.get()).subList(2, 4));
    }

    @Test
    public void theLayoutSwitchTurnsBothPagesToListsAndIsKept() {
        Screens.server();
        DeskFragment desk = desk();
        assertTrue(list(desk, 0).getLayoutManager() instanceof GridLayoutManager);

        desk.getView().findViewById(R.id.iv_switch_layout).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean(ApiConfig.layoutTypeKey, true));
        assertFalse(list(desk, 0).getLayoutManager() instanceof GridLayoutManager);
        assertFalse(list(desk, 1).getLayoutManager() instanceof GridLayoutManager);

        // the next start of the tab keeps the list layout (once the banner reply has come)
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) list(desk, 0).getAdapter()).hasHeaderLayout());
        host.destroy();
        DeskFragment again = desk();
        assertFalse(list(again, 0).getLayoutManager() instanceof GridLayoutManager);
        assertFalse(list(again, 1).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void showsMyCollectionAPageAtATimeAndOpensADocument() {
        Screens.login("13800000322");
        for (int i = 1; i <= 12; i++) {
            String fid = "F1000" + (i < 10 ? "0" : "") + i;
            Screens.ask(c -> HttpClientUtils.collectFile(fid, c));
        }
        DeskFragment desk = desk();
        // at start 桌面 is the selected title: bold and 18sp; 收藏 plain and 15sp
        TextView desktop = desk.getView().findViewById(R.id.tv_desktop);
        TextView collected = desk.getView().findViewById(R.id.tv_collection);
        android.util.DisplayMetrics dm = desktop.getResources().getDisplayMetrics();
        assertEquals(android.graphics.Typeface.BOLD, desktop.getTypeface().getStyle());
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 18, dm), desktop.getTextSize(), 0.5f);
        assertTrue(collected.getTypeface() == null || collected.getTypeface().getStyle() == android.graphics.Typeface.NORMAL);
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 15, dm), collected.getTextSize(), 0.5f);
        desk.getView().findViewById(R.id.tv_collection).performClick();
        RecyclerView collection = list(desk, 1);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) collection.getAdapter()).getData().size() == 10);

        // the newest collected first; a tap opens its details
        tap(collection, 0);
        Intent details = Shadows.shadowOf(host.get()).getNextStartedActivity();
        assertEquals(DocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("F100012", details.getStringExtra("fid"));
    }

    @Test
    public void showsTodaysReadingTimeThatTheReadersStored() {
        Screens.server();
        // what a reader stores when it pauses: today's total under the desk's day key
        PreferenceHelper.getInstance().putLong(DeskFragment.currentDate, 95 * 60 * 1000L);
        DeskFragment desk = desk();
        assertEquals("1小时35分钟", ((TextView) desk.getView().findViewById(R.id.tv_reading_time)).getText().toString());
    }
}
