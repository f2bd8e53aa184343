/*
 * Drives a row of star icons in which each item is an empty placeholder string, so the item count
 * equals the initial score. Only a layout of item_star_rating makes convert choose an icon: framed
 * stars when showFrame is set, otherwise lit stars below rating and default ones after it. With
 * any other layout, the layout's own image stays. setRating clears the frame flag.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;

import org.jetbrains.annotations.NotNull;

public class StarScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int layoutRes = 0;
    // 评分
    private int rating = 0;
    // 是否中间带框星星
    private boolean showFrame = false;

    /**
     * A score of 3 adds three entries, while 0 or a negative score adds none.
     */
    public StarScoreAdapter(int layoutResId, int initialScore) {
        super(layoutResId);
        layoutRes = layoutResId;
        // 每颗星星对应一条空数据
        for (int i = 0; i < initialScore; i++) {
            addData("");
        }
    }

    public int getRating() {
        return rating;
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        notifyDataSetChanged();
    }

    public void setRating(int rating) {
        this.rating = rating;
        this.showFrame = false;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        if (R.layout.item_star_rating == layoutRes) {
            // For example, rating 2 with five items lights positions 0 and 1 and shows default
            // stars at 2 to 4.
            helper.setImageResource(R.id.image_star, showFrame ? R.drawable.icon_star_frame :
                    helper.getAdapterPosition() < rating ? R.drawable.icon_star_light : R.drawable.icon_star_default);
        }
    }
}
