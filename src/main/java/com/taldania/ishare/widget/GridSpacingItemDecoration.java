/*
 * Item decoration that spaces grid cells evenly. Each item's left and right insets are split from
 * the spacing according to its column, so two adjacent cells together leave exactly one spacing
 * between them. Outer margins are added only when includeEdge is set.
 */
package com.taldania.ishare.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//item position
        int column = position % spanCount;//列号，从0开始 item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right insets of 30/10, 20/20
            // and 10/30. Every inner gap is then 10 + 20 = 30, and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {//top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;//item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: inner gaps of 30 and no
            // outer margin.
            outRect.left = column * spacing / spanCount;//column * (1/spanCount) * spaceing
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top inset, so spacing appears between rows but not
            // above the grid.
            if (position >= spanCount) {
                outRect.top = spacing;// item top
            }
        }
    }
}
