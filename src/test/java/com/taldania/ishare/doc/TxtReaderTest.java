/*
 * Drives the TXT reader on files that FileOpenUtils opens, the way the app opens them. openStory
 * writes a file of three chapters and returns the controller, so a test can move the activity
 * through its lifecycle. The tests cover page turns, chapter jumps, bookmarks added and removed,
 * font size and background settings, and reading time saved on pause. They also check that a
 * whitespace-only file shows no contents, and on a phone-sized screen, that the menus show their
 * controls and open the chapter drawer. Reading settings and bookmarks live in singletons, so
 * tests read them back through those.
 */
package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.reader.TxtReaderActivity;
import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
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
import org.robolectric.annotation.Config;

/** Job 7: a TXT file opened by FileOpenUtils in the TXT reader: pages, chapters, bookmarks, settings, reading time. */
@RunWith(RobolectricTestRunner.class)
public class TxtReaderTest {

    /** A file of three chapters, opened by FileOpenUtils as the program opens it. */
    private static ActivityController<TxtReaderActivity> openStory() throws Exception {
        // Each chapter has a heading line followed by 120 paragraph lines, so every chapter runs
        // over several pages and the chapter parser finds exactly three headings.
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
        // FileOpenUtils is given an empty id and empty last argument, as for a local file that did
        // not come from the server.
        FileOpenUtils.openFile(caller, file, "", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The controller is returned rather than the activity, so the first test can call pause()
        // to make the reader save its reading time.
        return Robolectric.buildActivity(TxtReaderActivity.class, intent).setup();
    }

    @Test
    public void readerTurnsPagesJumpsChaptersKeepsBookmarksSettingsAndTime() throws Exception {
        Screens.server();
        DeskFragment.currentDate = "2026-12-18";
        // Reading time is stored under the current date's key; a starting value of 60_000 is
        // seeded so the check after pause can show that time was added to it.
        PreferenceHelper.getInstance().putLong("2026-12-18", 60_000L);
        ActivityController<TxtReaderActivity> controller = openStory();
        TxtReaderActivity reader = controller.get();
        TextView progress = reader.findViewById(R.id.tv_progress);
        // Pagination finishes after setup, so the test waits for the counter to show page 1.
        Screens.await(() -> progress.getText().toString().startsWith("1/"));
        assertEquals("共3章", ((TextView) reader.findViewById(R.id.tv_book_chapter)).getText().toString());

        Screens.click(reader, R.id.image_next_page);
        assertTrue(progress.getText().toString().startsWith("2/"));
        Screens.click(reader, R.id.read_tv_category);
        ListView chapters = reader.findViewById(R.id.read_iv_category);
        assertEquals(3, chapters.getAdapter().getCount());
        // Position 2 is the third chapter; the counter goes back to 1 because it counts pages
        // within the chapter.
        shadowOf(chapters).performItemClick(2);
        assertTrue(progress.getText().toString().startsWith("1/"));
        Screens.click(reader, R.id.image_bookmark);
        ListView bookmarks = reader.findViewById(R.id.read_iv_bookmark);
        // The bookmark made on the current page is titled with the third chapter's heading, which
        // shows the jump landed there.
        assertEquals("第3章 风起", ((BookMark) bookmarks.getAdapter().getItem(0)).getTitle());

        Screens.click(reader, R.id.font_size_add);
        // One tap on the font-size plus button makes the size 17.
        assertEquals("17", ((TextView) reader.findViewById(R.id.font_size)).getText().toString());
        Screens.click(reader, R.id.view_bg_color2);
        // Both changes are read back from ReadSettingsManager, so they are stored as well as
        // shown.
        assertEquals(17, ReadSettingsManager.getInstance().getTextSize());
        assertEquals(ReadFont.YELLOW, ReadSettingsManager.getInstance().getBgTheme());

        controller.pause();
        // Pausing adds this session's reading time to the seeded value, so the stored value must
        // end up above 60_000.
        assertTrue(PreferenceHelper.getInstance().getLong("2026-12-18", 0L) > 60_000L);
    }

    @Test
    public void theBookmarkIconTappedAgainRemovesTheMarkItAdded() throws Exception {
        Screens.server();
        TxtReaderActivity reader = openStory().get();
        TextView progress = reader.findViewById(R.id.tv_progress);
        Screens.await(() -> progress.getText().toString().startsWith("1/"));
        ImageView icon = reader.findViewById(R.id.image_bookmark);
        ListView bookmarks = reader.findViewById(R.id.read_iv_bookmark);

        Screens.click(reader, R.id.image_bookmark);
        // The book id is taken from the new mark, so the repository can be checked under the same
        // id.
        String bookId = ((BookMark) bookmarks.getAdapter().getItem(0)).getBookId();
        assertEquals(1, bookmarks.getAdapter().getCount());
        assertEquals(1, BookRepository.getInstance().getBookMarks(bookId).size());
        // The icon switches to the marked drawable while the current page holds a mark.
        assertEquals(R.drawable.icon_add_marked, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A second tap on the same page removes the mark from both the list and the repository,
        // and restores the plain icon.
        Screens.click(reader, R.id.image_bookmark);
        assertEquals(0, bookmarks.getAdapter().getCount());
        assertEquals(0, BookRepository.getInstance().getBookMarks(bookId).size());
        assertEquals(R.drawable.icon_add_mark, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void blankFileShowsNoChapters() throws Exception {
        Screens.server();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(caller.getFilesDir(), "空白.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only a newline, spaces and a newline, so there is no text and no
            // chapter heading.
            out.write("\n  \n".getBytes(StandardCharsets.UTF_8));
        }
        FileOpenUtils.openFile(caller, file, "", "");
        TxtReaderActivity reader = Robolectric.buildActivity(TxtReaderActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView noContent = reader.findViewById(R.id.tv_no_content);
        // The empty-contents text is set after loading, so the test waits for it.
        Screens.await(() -> "暂无目录".contentEquals(noContent.getText()));
        assertEquals("暂无目录", noContent.getText().toString());
        assertEquals(0, ((ListView) reader.findViewById(R.id.read_iv_category)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void onAPhoneTheMenusShowTheirControlsAndOpenTheChapterDrawer() throws Exception {
        Screens.server();
        TxtReaderActivity reader = openStory().get();
        TextView progress = reader.findViewById(R.id.tv_progress);
        Screens.await(() -> progress.getText().toString().startsWith("1/"));
        // The guide is dismissed only if it shows, since it depends on whether the reader was used
        // before.
        if (reader.findViewById(R.id.ll_schematic_diagram).isShown()) {
            Screens.tap(reader, "点击屏幕中间显示菜单，点击两侧翻页"); // the first use's guide
        }
        // A tap on the page view brings up the menus; each control listed next must then sit
        // within the screen.
        Screens.tap(reader.findViewById(R.id.read_pv_page));
        for (int id : new int[]{R.id.title_back_btn, R.id.image_bookmark, R.id.image_more, R.id.read_tv_category,
                R.id.read_tv_progress, R.id.read_tv_setting, R.id.read_tv_night_mode}) {
            // The resource name is the assertion message, so a failure names the control that is
            // off screen.
            assertTrue(reader.getResources().getResourceEntryName(id), Screens.onScreen(reader.findViewById(id)));
        }
        // The progress panel holds the page buttons, so it is opened before the next-page button
        // is tapped.
        Screens.tap(reader, "进度");
        Screens.tap(reader.findViewById(R.id.image_next_page));
        assertTrue(progress.getText().toString().startsWith("2/"));
        Screens.tap(reader, "目录");
        // A frame is run before the drawer's state is read, so the drawer has opened.
        Screens.frame(reader);
        assertTrue(((DrawerLayout) reader.findViewById(R.id.read_dl_slide)).isDrawerOpen(GravityCompat.START));
        assertTrue(Screens.onScreen(reader.findViewById(R.id.read_iv_category)));
    }
}
