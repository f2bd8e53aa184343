/*
 * A LinearLayoutManager that computes the vertical scroll offset and range from row heights
 * recorded after each layout. Rows of different heights are counted at their own sizes.
 * onLayoutCompleted fills the position-to-height map, and both compute methods read it; rows never
 * laid out count as zero.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Keyed by adapter position; each layout records the heights of the rows it laid out.
     */
    private Map<Integer, Integer> positionHeights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        // With no children, there is no first visible row to measure from.
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstVisibleItem = findFirstVisibleItemPosition();
            View firstVisibleItemView = findViewByPosition(firstVisibleItem);
            // The first visible row's top is zero or negative once it has scrolled partly out, so
            // negating it adds the part already passed.
            int itemHeight = (int) (-firstVisibleItemView.getY());
            for (int i = 0; i < firstVisibleItem; ++i) {
                // Example: first visible position 2, recorded heights of 100 and 120, and a top at
                // -30 give an offset of 250.
                itemHeight += positionHeights.get(i)==null?0:positionHeights.get(i);
            }
            return itemHeight;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int totalItemHeight = 0;
            // Sums every recorded height; the positions recorded need not run from 0 without gaps.
            for (int height : positionHeights.values()) {
                totalItemHeight += height;
            }
            return totalItemHeight;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only the rows attached after this layout are recorded. Entries are added or overwritten
        // here and never removed, so the map keeps heights for rows that have since scrolled away.
        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; ++i) {
            View childView = getChildAt(i);
            positionHeights.put(getPosition(childView), childView.getHeight());
        }
    }
}
