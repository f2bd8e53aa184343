/*
 * Non-cancelable new-user gift picker. A banner pages through the gift configs, the arrows step it
 * one page left or right, and the receive button passes the id of the gift on display to an
 * OnReceiveListener. The selected id is kept in tprId: the constructor seeds it from the first
 * gift, and the banner's page listener updates it on each page change. The receive action
 * therefore uses the last selected page. setOnReceiveListener must be called before the user
 * presses receive.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter.NavigationBannerAdapter;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class NewbieGiftDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Banner giftBanner;
    private List<NavigationConfigInfo> gifts;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private OnReceiveListener receiveListener;
    /**
     * Id of the gift on the current page. It stays null when the list is empty, which makes
     * receive do nothing.
     */
    private String tprId;

    public NewbieGiftDialog(@NonNull Context context, List<NavigationConfigInfo> gifts) {
        super(context);
        this.context = context;
        // A null list becomes an empty one, so the size checks and the count label never see null.
        this.gifts = gifts == null ? new ArrayList<NavigationConfigInfo>() : gifts;
        if (this.gifts.size() > 0){
            tprId = this.gifts.get(0).getTprId();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.banner_left:
                // Steps one page from the banner's current item; onPageSelected hides the arrows
                // at either end.
                giftBanner.setCurrentItem(giftBanner.getCurrentItem() - 1);
                break;
            case R.id.banner_right:
                giftBanner.setCurrentItem(giftBanner.getCurrentItem() + 1);
                break;
            case R.id.button_receive:
                // Nothing happens while no gift is selected or while the selected gift's id is
                // empty.
                if (StringUtils.isEmpty(tprId)){
                    return;
                }
                receiveListener.onReceive(tprId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_newbie_gifts, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back key cannot close the dialog; only the close image does.
        setCancelable(false);
        view.findViewById(R.id.image_close)
                .setOnClickListener(this);
        leftArrow = (ImageView) view.findViewById(R.id.banner_left);
        leftArrow.setOnClickListener(this);
        rightArrow = (ImageView) view.findViewById(R.id.banner_right);
        rightArrow.setOnClickListener(this);
        view.findViewById(R.id.button_receive).setOnClickListener(this);
        giftBanner = (Banner) view.findViewById(R.id.banner_gifts);
        setupBanner(giftBanner, gifts);

        giftBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard keeps a page index past the list from being read; in that case the
                // previous id is kept.
                if (position < gifts.size()){
                    NewbieGiftDialog.this.tprId = gifts.get(position).getTprId();
                }
                // With one gift both arrows hide; otherwise the left arrow hides on the first page
                // and the right arrow on the last. For example, with three gifts page 0 shows only
                // the right arrow, page 1 shows both, and page 2 shows only the left.
                if (gifts.size() == 1) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.GONE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        leftArrow.setVisibility(View.GONE);
                    } else if (position == gifts.size() - 1) {
                        rightArrow.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ((TextView) view.findViewById(R.id.tv_gifts_num)).setText(gifts.size() + "选1");
    }


    /**
     * Rounds the banner's corners by 10 and passes it the dialog's own gift list, so page
     * positions index directly into gifts.
     */
    private void setupBanner(Banner banner, List<NavigationConfigInfo> list) {
        banner.setBannerRound(10.0F);
        banner.setAdapter(new NavigationBannerAdapter(list));
    }

    public void setOnReceiveListener(OnReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    /**
     * Receives the tprId of the gift on display when receive is pressed.
     */
    public interface OnReceiveListener {
        void onReceive(String tprId);
    }

}
