package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.reader.TxtReaderActivity;
import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.utils.FileOpenUtils;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.widget.page.ReadFont;
import com.taldania.ishare.widget.page.ReadSettingsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: a TXT file opened by FileOpenUtils in the TXT reader: pages, chapters, bookmarks, settings, reading time. */
@RunWith(RobolectricTestRunner.class)
public class TxtReaderTest {

    @Test
    public void readerTurnsPagesJumpsChaptersKeepsBookmarksSettingsAndTime() throws Exception {
        Screens.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder text = new StringBuilder();
        for (int c = 1; c <= 3; c++) {
            text.append("第").append(c).append("章 风起\n");
            for (int i = 0; i < 120; i++) {
                text.append("这是第").append(c).append("章里的第").append(i).append("段，讲一个很长很长的故事。\n");
            }
        }
        File file = new File(caller.getFilesDir(), "风起.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        DeskFragment.currentDate = "2026-12-18";
        PreferenceHelper.getInstance().putLong("2026-12-18", 60_000L);
        FileOpenUtils.openFile(caller, file, "", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<TxtReaderActivity> controller = Robolectric.buildActivity(TxtReaderActivity.class, intent).setup();
        TxtReaderActivity reader = controller.get();
        TextView progress = reader.findViewById(R.id.tv_progress);
        Screens.await(() -> progress.getText().toString().startsWith("1/"));
        assertEquals("共3章", ((TextView) reader.findViewById(R.id.tv_book_chapter)).getText().toString());

        Screens.click(reader, R.id.image_next_page);
        assertTrue(progress.getText().toString().startsWith("2/"));
        Screens.click(reader, R.id.read_tv_category);
        ListView chapters = reader.findViewById(R.id.read_iv_category);
        assertEquals(3, chapters.getAdapter().getCount());
        shadowOf(chapters).performItemClick(2);
        assertTrue(progress.getText().toString().startsWith("1/"));
        Screens.click(reader, R.id.image_bookmark);
        ListView bookmarks = reader.findViewById(R.id.read_iv_bookmark);
        assertEquals("第3章 风起", ((BookMark) bookmarks.getAdapter().getItem(0)).getTitle());

        Screens.click(reader, R.id.font_size_add);
        assertEquals("17", ((TextView) reader.findViewById(R.id.font_size)).getText().toString());
        Screens.click(reader, R.id.view_bg_color2);
        assertEquals(17, ReadSettingsManager.getInstance().getTextSize());
        assertEquals(ReadFont.YELLOW, ReadSettingsManager.getInstance().getBgTheme());

        controller.pause();
        assertTrue(PreferenceHelper.getInstance().getLong("2026-12-18", 0L) > 60_000L);
    }

    @Test
    public void blankFileShowsNoChapters() throws Exception {
        Screens.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(caller.getFilesDir(), "空白.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("\n  \n".getBytes(StandardCharsets.UTF_8));
        }
        FileOpenUtils.openFile(caller, file, "", "");
        TxtReaderActivity reader = Robolectric.buildActivity(TxtReaderActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView noContent = reader.findViewById(R.id.tv_no_content);
        Screens.await(() -> "暂无目录".contentEquals(noContent.getText()));
        assertEquals("暂无目录", noContent.getText().toString());
        assertEquals(0, ((ListView) reader.findViewById(R.id.read_iv_category)).getAdapter().getCount());
    }
}
