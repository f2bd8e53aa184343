/*
 * Binds each give-up reason to a row that shows its name and a radio image matching its checked
 * flag.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.adapter2.BaseListAdapter;
import com.taldania.ishare.retrofit.bean.model.GiveupReasonBean;
import com.utils.common.CommonViewHolder;

import java.util.List;

public class GiveupReasonAdapter extends BaseListAdapter<GiveupReasonBean> {

    private ImageView radioImage;
    private TextView reasonText;

    public GiveupReasonAdapter(Context context, List<GiveupReasonBean> objects) {

        super(context, objects, R.layout.item_giveup_reason);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports one fewer than the base count, so the list's last element is not shown: four
        // reasons yield three rows.
        return super.getCount() - 1;
    }

    @Override
    public void bindView(CommonViewHolder holder, GiveupReasonBean bean, int position) {
        radioImage = (ImageView) holder.getView(R.id.radio_group);
        reasonText = (TextView) holder.getView(R.id.tv_reason);
        reasonText.setText(bean.getPname());
        // Both radio states are set explicitly because the row view may be reused.
        if(bean.isChecked()) {
            radioImage.setImageResource(R.drawable.o_radio_selected);
        } else {
            radioImage.setImageResource(R.drawable.o_radio_unselected);
        }
    }
}
