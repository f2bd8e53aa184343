/*
 * Drives SearchActivity through Robolectric with three shared helpers. open() calls
 * Screens.server() and builds the activity with flag 4. submit() types a keyword and fires the
 * box's own editor action. results() reads the list's DocumentAdapter2 after Screens.settle() and
 * a new layout, so each step checks the data of a finished search. The tests chain these steps,
 * because a chosen format filter stays in force for later searches. History goes to
 * SearchHistoryStore, so a second activity reads what the first one saved.
 */
package com.taldania.ishare.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.adapter.DocumentAdapter2;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.utils.SearchHistoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Searching documents (SearchActivity, opened from a home page's search box with flag 4). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Screens.server() is called before the activity is built, and the decor view is laid out
     * after setup(), as results() does after each search, so Find can look up rows on measured
     * views.
     */
    static SearchActivity open() {
        Screens.server();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("flag", 4)).setup().get();
        Find.layout(search.getWindow().getDecorView());
        return search;
    }

    /**
     * Sets the keyword and sends the action the box declares, as a key press would, then returns
     * the adapter that results() reads once the search has settled.
     */
    static DocumentAdapter2 submit(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.fragment_search_edittext);
        box.setText(keyword);
        // IME_MASK_ACTION keeps only the action bits of imeOptions, so extra IME flags don't reach
        // onEditorAction.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        return results(search);
    }

    /**
     * The same adapter object serves every search; its data is read only after settle() and a new
     * layout, so callers see the reply rather than the previous rows.
     */
    static DocumentAdapter2 results(SearchActivity search) {
        DocumentAdapter2 adapter = (DocumentAdapter2) ((RecyclerView) search.findViewById(R.id.rv_search_body)).getAdapter();
        Screens.settle();
        Find.layout(search.getWindow().getDecorView());
        return adapter;
    }

    @Test
    public void hotWordsSuggestionsFilterAndOpeningAResult() {
        SearchActivity search = open();
        ViewGroup hot = search.findViewById(R.id.flowlayout);
        // Hot words load after setup, so the test waits for at least one child before reading and
        // tapping the first.
        Screens.await(() -> hot.getChildCount() > 0);
        String word = ((android.widget.TextView) hot.getChildAt(0)).getText().toString();
        hot.getChildAt(0).performClick();
        DocumentAdapter2 adapter = results(search);
        assertTrue(adapter.getData().stream().anyMatch(doc -> doc.getTitle().contains(word)));

        // typing shows suggestions; one of them is searched
        EditText box = search.findViewById(R.id.fragment_search_edittext);
        // Only setText, with no editor action: the suggestion list has to fill from the text
        // change alone.
        box.setText("报告");
        ListView suggest = search.findViewById(R.id.list_suggest);
        Screens.await(() -> suggest.getAdapter() != null && suggest.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, suggest.getVisibility());
        // the typed word is coloured where it stands in a suggestion
        Find.layout(search.getWindow().getDecorView());
        android.text.Spanned row = (android.text.Spanned) ((android.widget.TextView) Find.withText(suggest, "述职报告PPT模板")).getText();
        Object colour = row.getSpans(0, row.length(), android.text.style.ForegroundColorSpan.class)[0];
        // In 述职报告PPT模板 the typed 报告 covers indexes 2 and 3, so the first colour span must start at
        // 2 and end at 4, exclusive.
        assertEquals(2, row.getSpanStart(colour));
        assertEquals(4, row.getSpanEnd(colour));
        // The suggestion is read from the adapter before the click; performItemClick with a null
        // view passes only position 0 and id 0.
        String picked = (String) suggest.getAdapter().getItem(0);
        suggest.performItemClick(null, 0, 0);
        adapter = results(search);
        assertTrue(adapter.getData().stream().anyMatch(doc -> doc.getTitle().contains(picked)));

        // the format filter: PDF only
        search.findViewById(R.id.spinner_right).performClick();
        // This filter opens as a PopupWindow, so it is fetched as the application's latest popup
        // and laid out before its rows are read.
        PopupWindow popup = Shadows.shadowOf(search.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        Find.layout(content);
        ListView groups = content.findViewById(R.id.lv_filter);
        // The first group row of lv_filter holds the format grid. The pick at position 3 is proved
        // only by the loop below, which requires every result's format to be pdf.
        GridView formats = groups.getChildAt(0).findViewById(R.id.list_grid);
        formats.performItemClick(null, 3, 3);
        content.findViewById(R.id.tv_determine).performClick();
        // A wait that is always true only gives the main loop one turn before the next search.
        Screens.await(() -> true);
        // A new search for the same word must keep the filter: its results are non-empty and every
        // one is pdf.
        adapter = submit(search, "报告");
        assertTrue(adapter.getData().size() > 0);
        for (DocumentBean doc : adapter.getData()) assertEquals("pdf", doc.getFormat());

        // The first row opens DocumentDetailsActivity with that row's document id in the fid
        // extra.
        Find.tapRow(search.findViewById(R.id.rv_search_body), 0);
        Intent details = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(DocumentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(adapter.getData().get(0).getId(), details.getStringExtra("fid"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void emptyKeywordIsRefusedNoMatchShowsTheEmptyViewAndTheLastPageEndsLoading() {
        SearchActivity search = open();
        EditText box = search.findViewById(R.id.fragment_search_edittext);
        // An empty box is refused with a toast, and the adapter below stays empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        DocumentAdapter2 adapter = results(search);
        assertEquals(0, adapter.getData().size());

        adapter = submit(search, "不存在的关键字");
        assertEquals(0, adapter.getData().size());
        // Screens.texts is also the failure message, so a miss prints what the screen showed.
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("暂无资料"));

        adapter = submit(search, "模板");
        // 模板 matches four documents here; scrolling far down must add no rows and leave exactly
        // one footer.
        assertEquals(4, adapter.getData().size());
        RecyclerView list = search.findViewById(R.id.rv_search_body);
        // on the phone screen: the search box on top, the sort row under it, the results taking the rest
        View date = search.findViewById(R.id.rb_date);
        // At xxhdpi, 3 px per dp, the 733 dp screen is about 2199 px high, so a list over 1500 px
        // takes most of it.
        assertTrue(Screens.onScreen(date) && Screens.above(box, date) && Screens.above(date, list) && list.getHeight() > 1500);
        Screens.tap(date);
        adapter = results(search);
        // The date sort puts 述职报告PPT模板 first among the same four.
        assertEquals("述职报告PPT模板", adapter.getData().get(0).getTitle());
        list.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(4, adapter.getData().size());
        assertEquals(1, adapter.getFooterLayoutCount());
    }

    @Test
    public void historyIsKeptReusedAndCleared() {
        SearchActivity first = open();
        submit(first, "菜谱");
        // The newest entry is at index 0.
        assertEquals("菜谱", SearchHistoryStore.getHistory(first).get(0));

        // A new activity reads the same store, so its history list starts with the saved word.
        SearchActivity again = open();
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals("菜谱", history.getAdapter().getItem(0));
        // Tapping a history entry searches it again, and 家常菜谱大全 comes first.
        history.performItemClick(null, 0, 0);
        DocumentAdapter2 adapter = results(again);
        assertEquals("家常菜谱大全", adapter.getData().get(0).getTitle());

        again.findViewById(R.id.ll_clean_history).performClick();
        Screens.await(() -> true); // lets ButterKnife take clicks again
        // Clearing empties both the store and the list adapter and hides the clear button.
        assertTrue(SearchHistoryStore.getHistory(again).isEmpty());
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.ll_clean_history).getVisibility());
    }
}
