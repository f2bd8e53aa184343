/*
 * Opens SpecialTopicActivity for two topics and checks its list. rows() waits until the list holds
 * the expected count, then lays out the window. This lets the first test check each step by row
 * count before the next one: dimension tab, format filter in a dialog, then date sort. The second
 * test first asks HttpClientUtils for topic 1003's rows, then compares each shown row's name and
 * opened document id with them in order.
 */
package com.taldania.ishare.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicDocument;
import com.taldania.ishare.retrofit.bean.response.TopicListContentsResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A special topic as a home page's top bar opens it (topic 1001, the education category). */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicTest {

    /**
     * Returns the list's real count rather than the expected one, so the caller's assertEquals
     * shows the actual number if the wait ended without it.
     */
    static int rows(SpecialTopicActivity topic, int expected) {
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        Screens.await(() -> list.getAdapter().getItemCount() == expected);
        Find.layout(topic.getWindow().getDecorView());
        return list.getAdapter().getItemCount();
    }

    @Test
    public void dimensionTabsPropertyFilterAndOpeningADocument() {
        Screens.server();
        Intent intent = new Intent().putExtra("topicId", "1001").putExtra("flag", 4);
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        TabLayout tabs = topic.findViewById(R.id.tab_dimension);
        // The tabs arrive asynchronously. Four are expected, and the unfiltered topic shows six
        // rows.
        Screens.await(() -> tabs.getTabCount() == 4);
        assertEquals("教育资料专题", ((TextView) topic.findViewById(R.id.tv_seach_tip)).getText().toString());
        assertEquals("免费", tabs.getTabAt(1).getText().toString());
        assertEquals(6, rows(topic, 6));

        tabs.getTabAt(1).select();
        // Tab 1 narrows the topic to three rows and shows the filter button.
        assertEquals(3, rows(topic, 3));
        assertEquals(View.VISIBLE, topic.findViewById(R.id.spinner_right).getVisibility());

        // the format group of the filter: DOC only
        topic.findViewById(R.id.spinner_right).performClick();
        // Here the filter opens as a Dialog, so it is fetched with ShadowDialog.getLatestDialog()
        // and laid out before its groups are read.
        Dialog filter = ShadowDialog.getLatestDialog();
        Find.layout(filter.getWindow().getDecorView());
        ListView groups = filter.findViewById(R.id.lv_attributes);
        GridView values = groups.getChildAt(0).findViewById(R.id.list_grid);
        // DOC is found by text first; the click below then picks position 1 of the same grid.
        assertEquals("DOC", ((TextView) Find.withText(values, "DOC")).getText().toString());
        values.performItemClick(null, 1, 1);
        Screens.await(() -> true); // ButterKnife takes one click per main-loop turn
        filter.findViewById(R.id.tv_determine).performClick();
        // Confirming the format leaves two rows, one of them 高中物理公式大全.
        assertEquals(2, rows(topic, 2));
        assertTrue(Screens.texts(topic).contains("高中物理公式大全"));

        // sorting by date keeps the filtered set
        topic.findViewById(R.id.rb_date).performClick();
        // The date sort has to keep the filtered two rows.
        assertEquals(2, rows(topic, 2));

        RecyclerView list = topic.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        Intent details = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(DocumentDetailsActivity.class.getName(), details.getComponent().getClassName());

        Screens.await(() -> true);
        // The head bar's search field starts SearchActivity with the topic title as searchKey.
        topic.findViewById(R.id.ll_search).performClick();
        Screens.await(() -> true); // lets ButterKnife take clicks again
        Intent search = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("教育资料专题", search.getStringExtra("searchKey"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void anOfficeTopicOpensTheDocumentOfTheTappedRow() {
        Screens.server();
        // Page 1 of topic 1003, with no filter and an empty attribute list, is fetched straight
        // from the server. It gives the rows the screen should show, in order.
        List<SpecialTopicDocument> docs = ((TopicListContentsResp) Screens.ask(cb -> HttpClientUtils.listTopicContents("1003", null, 0, 1, new ArrayList<>(), cb))).getData().getRows();
        Intent intent = new Intent().putExtra("topicId", "1003").putExtra("flag", 0);
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        // The list must reach the fetched size; Screens.frame then draws the screen so positions
        // and heights are real.
        Screens.await(() -> list.getAdapter().getItemCount() == docs.size());
        Screens.frame(topic);
        // head bar, dimension tabs and sort row above the list, which takes the rest of the screen
        assertTrue(Screens.above(topic.findViewById(R.id.tab_dimension), list) && list.getHeight() > 1200);
        // Only the first two rows are checked. Each tap must start an activity whose fid is that
        // row's contentId.
        for (int row = 0; row < 2; row++) {
            TextView name = list.getChildAt(row).findViewById(R.id.tv_name);
            assertEquals(docs.get(row).getContentName(), name.getText().toString());
            // the name lies on a white label of its own, so that it reads on any cover
            assertEquals(Color.WHITE, ((ColorDrawable) name.getBackground()).getColor());
            Screens.tap(list.getChildAt(row));
            assertEquals(docs.get(row).getContentId(), Shadows.shadowOf(topic).getNextStartedActivity().getStringExtra("fid"));
        }
    }
}
