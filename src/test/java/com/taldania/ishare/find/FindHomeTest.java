/*
 * Tests the Find tab's two home pages using the Find helpers, which show the tab's fragment on a
 * bare activity and wait for a page's list to fill. On the main page, a word from a listed title
 * is searched, the top topic bar is tapped, the list is scrolled to load more, and a document is
 * opened without logging in. On the office page, the tab is switched and a document is opened.
 * Each test checks the intent that the tap started on the fragment's activity.
 */
package com.taldania.ishare.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.activity.fragment.FindPageFragment;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The Find tab's two home pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FindHomeTest {

    @Test
    public void mainHomeListsServerDocumentsAndASearchForAWordOfOneTitleFindsIt() {
        FindPageFragment find = Find.findTab();
        // Page 0 is the main home; the helper waits until its list has more than one item, so row
        // 1 exists.
        RecyclerView list = Find.home(find, 0, 1).findViewById(R.id.recycler_view);
        // Row 0 is the header holding the search bar and topic grid; row 1 is the first document.
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();

        list.getChildAt(0).findViewById(R.id.ll_search).performClick();
        Intent intent = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText box = search.findViewById(R.id.fragment_search_edittext);
        // The query is the title's first two characters, so the title must be at least two
        // characters long.
        box.setText(title.substring(0, 2));
        // The search runs on the keyboard's search action, as when the user presses search, not on
        // text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search_body);
        Screens.await(() -> results.getAdapter().getItemCount() > 0);
        // The result rows become views only after layout, and only then can their texts be read.
        Find.layout(search.getWindow().getDecorView());
        // The message lists every text shown, so a failure shows what the results held.
        assertTrue(Screens.texts(search).toString(), Find.shows(search, title));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void mainHomeShowsTopBarAndScrollsOnAndOpensADocumentAnonymously() {
        FindPageFragment find = Find.findTab();
        View home = Find.home(find, 0, 1);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // the top bar (AI_ page id) lists the server's topics, labels whole on the screen; a tap on an entry's middle opens its topic
        GridView bar = list.getChildAt(0).findViewById(R.id.gv_icon);
        // The grid must have entries, and the given topic's label must be fully within the
        // phone-sized screen.
        assertTrue(bar.getAdapter().getCount() > 0 && Screens.onScreen(Find.withText(bar, "生活休闲")));
        Screens.tap(bar.getChildAt(0));
        Screens.frame(find.getActivity()); // the grid takes the tap once the pressed state has shown
        Intent topic = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(SpecialTopicActivity.class.getName(), topic.getComponent().getClassName());
        // The first grid entry opens the topic whose id is 1001 in the server's data.
        assertEquals("1001", topic.getStringExtra("topicId"));

        // The item count after the first page, which the load-more check compares against.
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling starts only once a visit id is stored in preferences, since no login is done
        // in this test.
        Screens.await(() -> !PreferenceHelper.getInstance().getString(ApiConfig.visitIdKey).isEmpty());
        // The very long scroll reaches the end of the list, which asks for the next page.
        list.scrollBy(0, 100000);
        Screens.await(() -> list.getAdapter().getItemCount() > firstPage);
        assertTrue(list.getAdapter().getItemCount() > firstPage);

        // The last laid-out row is a document from the loaded pages, and its intent must carry a
        // non-empty "fid".
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent details = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(DocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertFalse(details.getStringExtra("fid").isEmpty());
    }

    @Test
    public void officeHomeListsDocumentsAndOpensOne() {
        FindPageFragment find = Find.findTab();
        // Tapping the office label moves the fragment's pager to page 1.
        find.getView().findViewById(R.id.tv_ishare_office).performClick();
        Screens.await(() -> true); // lets ButterKnife take clicks again
        assertEquals(1, find.vpContent.getCurrentItem());
        // The office page's list is awaited the same way, with more than one item, before row 1 is
        // tapped.
        RecyclerView list = Find.home(find, 1, 1).findViewById(R.id.recycler_view);
        list.getChildAt(1).performClick();
        Intent details = Shadows.shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(DocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertFalse(details.getStringExtra("fid").isEmpty());
    }
}
