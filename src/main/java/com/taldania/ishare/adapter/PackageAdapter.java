/*
 * Shows privilege packages; each row has a tag, a download count and a label, styled by that
 * package's own check flag. The type given at construction picks the label for every row: 0 gives
 * the office download privilege text, and any other value gives the site-wide one. Because
 * selection lives in the data items, moving the highlight means changing the items' check flags
 * before the list redraws.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.PrivilegePackages;
import com.taldania.ishare.utils.StringUtils;
import com.utils.common.CommonViewHolder;

import java.util.List;

public class PackageAdapter extends BaseListAdapter<PrivilegePackages> {
    /**
     * Set from the same constructor argument as the base's context, and used here for colour
     * lookups.
     */
    private Context context2;
    /**
     * The default of 4 is always replaced by the constructor's argument.
     */
    private int type = 4;
    private ImageView checkedIcon;
    private TextView tagText, numText, priceText;
    private RelativeLayout packageLayout;

    public PackageAdapter(Context context, int type, List<PrivilegePackages> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context2 = context;
        this.type = type;
    }

    @Override
    public void bindView(CommonViewHolder holder, PrivilegePackages privilegePackages, int position) {
        packageLayout = (RelativeLayout) holder.getView(R.id.ll_vip_package);
        tagText = (TextView) holder.getView(R.id.tv_activity_name);
        numText = (TextView) holder.getView(R.id.tv_package_num);
        priceText = (TextView) holder.getView(R.id.tv_package_price);
        checkedIcon = (ImageView) holder.getView(R.id.image_checked);

        // Checked rows get the selected background, a visible tick and yellow count and price
        // text; unchecked rows get the plain background, no tick and 333 grey text. Both branches
        // set everything because rows are recycled.
        if (privilegePackages.isCheck()) {
            packageLayout.setBackgroundResource(R.drawable.bg_vip_package_selected);
            checkedIcon.setVisibility(View.VISIBLE);
            numText.setTextColor(context2.getResources().getColor(R.color.yellow_general_lable));
            priceText.setTextColor(context2.getResources().getColor(R.color.yellow_general_lable));
        } else {
            packageLayout.setBackgroundResource(R.drawable.bg_vip_package_unselected);
            checkedIcon.setVisibility(View.GONE);
            numText.setTextColor(context2.getResources().getColor(R.color.color_333));
            priceText.setTextColor(context2.getResources().getColor(R.color.color_333));
        }

        // An empty tag hides the view entirely, so untagged packages leave no blank label.
        if (StringUtils.isEmpty(privilegePackages.getTag())) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(privilegePackages.getTag());
        }

        // The count gets a 个 suffix; for example, downNum 10 shows "10个".
        numText.setText(privilegePackages.getDownNum() + "个");
        if (type == 0) {
            priceText.setText("爱问办公下载特权");
        } else {
            priceText.setText("全站下载特权");
        }
    }
}
