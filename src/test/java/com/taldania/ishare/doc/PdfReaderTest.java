/*
 * Tests the PDF reader screen on its own, built without an intent after Screens.server() is
 * called. It checks the page counter as the next and previous buttons step through pages. It then
 * opens the side panel and switches its two tabs, checking that only the chosen list is visible
 * and that each list holds 20 items.
 */
package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.reader.PdfReaderActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the PDF reader as far as its own code goes (page grid, tabs, drawer, page steps). */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {

    @Test
    public void readerShowsPagesTurnsThemAndSwitchesToBookmarks() {
        Screens.server();
        // No intent is passed, so the counter's start of 60 of 100 comes from the activity's own
        // setup.
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class).setup().get();
        TextView progress = reader.findViewById(R.id.tv_progress);
        assertEquals("60/100", progress.getText().toString());
        // One step forward and two steps back: 60 becomes 61, then 60, then 59.
        reader.findViewById(R.id.image_next_page).performClick();
        assertEquals("61/100", progress.getText().toString());
        reader.findViewById(R.id.image_previous_page).performClick();
        reader.findViewById(R.id.image_previous_page).performClick();
        assertEquals("59/100", progress.getText().toString());

        reader.findViewById(R.id.tv_category).performClick();
        // Runs main-looper tasks due within the next two seconds, so delayed work started by
        // opening the panel finishes before its lists are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView preview = reader.findViewById(R.id.rv_preview);
        RecyclerView bookmarks = reader.findViewById(R.id.rv_bookmark);
        assertEquals(20, preview.getAdapter().getItemCount());

        TabLayout tabs = reader.findViewById(R.id.tab_layout);
        // Tab 0 is the contents tab, which shows the page preview list.
        assertEquals("目录", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting tab 1 hides the preview and shows the bookmark list; selecting tab 0 again
        // brings the preview back.
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(View.VISIBLE, bookmarks.getVisibility());
        assertEquals(20, bookmarks.getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, preview.getVisibility());
    }
}
