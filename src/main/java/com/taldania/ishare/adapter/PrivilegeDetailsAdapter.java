/*
 * Binds PrivilegeDetails rows through BaseListAdapter's bindView, which looks up each row's views
 * from the holder and fills them. The name gets one of two fixed prefixes, chosen by site. A
 * privilege whose effective start is still in the future has its status changed to 5 before the
 * status badge is picked. The validity range and unused count are always shown. The used count
 * appears only for statuses 0 and 1. Status 0 uses dark text colours and every other status uses
 * grey.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.PrivilegeDetails;
import com.utils.common.CommonViewHolder;
import com.taldania.ishare.utils.DateUtils;

import java.util.List;

public class PrivilegeDetailsAdapter extends BaseListAdapter<PrivilegeDetails> {

    /**
     * These fields are reassigned on every bindView call, so they only ever point at the views of
     * the row bound last.
     */
    private TextView statusText;
    private TextView nameText;
    private TextView validityText;
    private TextView validityNameText;
    private TextView noUseNumText;

    private TextView noUseNumNameText;

    private TextView useNumText;

    private TextView useNumNameText;;

    private LinearLayout useLayout;

    public PrivilegeDetailsAdapter(Context context, List<PrivilegeDetails> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindView(CommonViewHolder holder, PrivilegeDetails obj, int pos) {
        statusText = holder.getView(R.id.tv_privilege_status);
        nameText = holder.getView(R.id.tv_privilege_name);

        validityText = holder.getView(R.id.tv_validity_period);
        validityNameText = holder.getView(R.id.tv_validity_period_name);
        noUseNumText = holder.getView(R.id.tv_down_vou_nouse_num);

        noUseNumNameText = holder.getView(R.id.tv_down_vou_nouse_num_name);

        useNumText = holder.getView(R.id.tv_down_vou_use_num);

        useNumNameText = holder.getView(R.id.tv_down_vou_use_num_name);

        useLayout = holder.getView(R.id.ll_use);

        // Site 0 gets the first prefix, and any other value gets the second.
        if (obj.getSite() == 0) {
            nameText.setText("青禾文档-" + obj.getName());
        } else {
            nameText.setText("青禾资料-" + obj.getName());
        }

        // The start date is compared with the current time in epoch milliseconds. setStatus writes
        // to the model object itself, so the status stays at 5 in the list after binding. For
        // example, a start date one hour ahead shows "未生效".
        if( obj.getEffectiveStartDate() > System.currentTimeMillis() ){
            obj.setStatus( 5 );
        }
        // Badge mapping: 0 usable, 1 expired, 2 deleted, 3 frozen, 4 invalid, 5 not yet active.
        // Only 0 uses the gold text colour and the bg_can_use background, and only 5 uses
        // bg_not_active.
        if(obj.getStatus() == 0){
            statusText.setText("可使用");
            statusText.setBackgroundResource(R.drawable.bg_can_use);
            statusText.setTextColor(context.getResources().getColor(R.color.color_99650a));
        }else if(obj.getStatus() == 1){
            statusText.setTextColor(context.getResources().getColor(R.color.white));
            statusText.setText("已过期");
            statusText.setBackgroundResource(R.drawable.bg_expired);
        }else if(obj.getStatus() == 2){
            statusText.setTextColor(context.getResources().getColor(R.color.white));
            statusText.setText("已删除");
            statusText.setBackgroundResource(R.drawable.bg_expired);
        }else if(obj.getStatus() == 3){
            statusText.setTextColor(context.getResources().getColor(R.color.white));
            statusText.setText("冻结中");
            statusText.setBackgroundResource(R.drawable.bg_expired);
        }else if(obj.getStatus() == 4) {
            statusText.setTextColor(context.getResources().getColor(R.color.white));
            statusText.setText("已失效");
            statusText.setBackgroundResource(R.drawable.bg_expired);
        }else if(obj.getStatus() == 5) {
            statusText.setTextColor(context.getResources().getColor(R.color.white));
            statusText.setText("未生效");
            statusText.setBackgroundResource(R.drawable.bg_not_active);
        }

        // Both ends of the validity range are formatted with DateUtils.formatDate and joined by
        // "至".
        validityText.setText(DateUtils.formatDate(obj.getEffectiveStartDate()) + "至" + DateUtils.formatDate(obj.getEffectiveEndDate()));
        // The used-count block is shown only for usable (0) and expired (1) privileges, and is
        // hidden otherwise.
        if(obj.getStatus() == 0 || obj.getStatus() == 1) {
            useLayout.setVisibility(View.VISIBLE);
            useNumText.setText(obj.getDownVouUsedNum() + "次");
        }else{
            useLayout.setVisibility(View.GONE);
        }
        // The unused count is shown for every status.
        noUseNumText.setText(obj.getDownVouNoUseNum() + "次");

        // Status 0 uses dark colours; any other status, including 5 set above, greys out all
        // texts.
        if(obj.getStatus() == 0){
            nameText.setTextColor(context.getResources().getColor(R.color.color_333));
            validityNameText.setTextColor(context.getResources().getColor(R.color.color_333));
            validityText.setTextColor(context.getResources().getColor(R.color.color_777));
            validityNameText.setTextColor(context.getResources().getColor(R.color.color_777));
            noUseNumText.setTextColor(context.getResources().getColor(R.color.color_333));
            noUseNumNameText.setTextColor(context.getResources().getColor(R.color.color_333));
            useNumText.setTextColor(context.getResources().getColor(R.color.color_333));
            useNumNameText.setTextColor(context.getResources().getColor(R.color.color_333));
        }else{
            nameText.setTextColor(context.getResources().getColor(R.color.color_999));
            validityNameText.setTextColor(context.getResources().getColor(R.color.color_999));
            validityText.setTextColor(context.getResources().getColor(R.color.color_999));
            validityNameText.setTextColor(context.getResources().getColor(R.color.color_999));
            noUseNumText.setTextColor(context.getResources().getColor(R.color.color_999));
            noUseNumNameText.setTextColor(context.getResources().getColor(R.color.color_999));
            useNumText.setTextColor(context.getResources().getColor(R.color.color_999));
            useNumNameText.setTextColor(context.getResources().getColor(R.color.color_999));
        }
    }
}
