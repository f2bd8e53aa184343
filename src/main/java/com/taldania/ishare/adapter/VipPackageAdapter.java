/*
 * Binds each VipPacks item to a package card showing its title, formatted sell price, HTML
 * subtitle and an optional tag. The item's checked flag switches the card's background, check icon
 * and the price and label colors. The row layout is whatever resource id the caller passes to the
 * constructor.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.VipPacks;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.StringUtils;
import com.utils.common.CommonViewHolder;

import java.util.List;

public class VipPackageAdapter extends BaseListAdapter<VipPacks> {

    /**
     * These references are reassigned on every bindView and only point at the row being bound.
     */
    private TextView labelText, nameText, activityText, priceText, aveText;
    private ImageView checkedIcon;
    private RelativeLayout packageLayout;

    public VipPackageAdapter(Context context, List<VipPacks> objects, int resource) {
        super(context, objects, resource);
        this.context3 = context;
    }

    /**
     * Assigned in the constructor and used to look up drawables and colors.
     */
    private Context context3;

    @Override
    public void bindView(CommonViewHolder holder, VipPacks vipPacks, int position) {
        packageLayout = (RelativeLayout) holder.getView(R.id.ll_vip_package);
        labelText = (TextView) holder.getView(R.id.tv_lable);
        nameText = (TextView) holder.getView(R.id.tv_vip_package_name);
        activityText = (TextView) holder.getView(R.id.tv_activity_name);
        priceText = (TextView) holder.getView(R.id.tv_package_price);
        aveText = (TextView) holder.getView(R.id.tv_ave_name);
        checkedIcon = (ImageView) holder.getView(R.id.image_checked);
        // Both branches set every styled view because rows are reused; labelText is only
        // recolored, and its text is not set here.
        if (vipPacks.isCheck()){
            packageLayout.setBackground(context3.getResources().getDrawable(R.drawable.bg_vip_package_selected));
            checkedIcon.setVisibility(View.VISIBLE);
            priceText.setTextColor(context3.getResources().getColor(R.color.color_ff0000));
            labelText.setTextColor(context3.getResources().getColor(R.color.color_ff0000));
        }else {
            packageLayout.setBackground(context3.getResources().getDrawable(R.drawable.bg_vip_package_unselected));
            checkedIcon.setVisibility(View.GONE);
            priceText.setTextColor(context3.getResources().getColor(R.color.color_333));
            labelText.setTextColor(context3.getResources().getColor(R.color.color_333));
        }
        nameText.setText(vipPacks.getTitle());
        // Concatenating with an empty string turns the result of DateUtils.formatPrice into the
        // text.
        priceText.setText("" + DateUtils.formatPrice(vipPacks.getSellPrice()));
        // The subtitle is parsed as HTML, so its markup is rendered rather than shown as text.
        aveText.setText(Html.fromHtml(vipPacks.getSubtitle()));
        // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag keep
        // the same layout.
        if (StringUtils.isEmpty(vipPacks.getTag())) {
            activityText.setVisibility(View.INVISIBLE);
        } else {
            activityText.setVisibility(View.VISIBLE);
            activityText.setText(vipPacks.getTag());
        }
    }
}
