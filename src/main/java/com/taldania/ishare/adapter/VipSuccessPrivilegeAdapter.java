/*
 * Lists every membership privilege as an icon beside one text line built from the description, the
 * value and a unit chosen by privilege code. Unlike the other privilege adapter, it shows the
 * whole list with no cap and sets no click handling.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.VipMembers;

import java.util.List;

public class VipSuccessPrivilegeAdapter extends RecyclerView.Adapter<VipSuccessPrivilegeAdapter.VipSuccessPrivilegeViewHolder> {

    private List<VipMembers> members;
    private Context context;

    /**
     * Keeps the given list itself, so later changes to it appear after a redraw.
     */
    public VipSuccessPrivilegeAdapter(Context context, List<VipMembers> members) {
        this.context = context;
        this.members = members;
    }


    @Override
    public void onBindViewHolder(@NonNull VipSuccessPrivilegeViewHolder holder, int position) {
        VipMembers vipMembers = members.get(position);
        if ("privilegeNum".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege1);
            holder.descView.setText(vipMembers.getDesc() + vipMembers.getValue() + "个");
        } else if ("payDiscount".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege3);
            // payDiscount values must parse as int. A multiple of ten prints whole, so 80 appends
            // 8. Otherwise the value is divided as a double, so 85 appends 8.5, followed by the
            // discount unit.
            if (Integer.parseInt(vipMembers.getValue())%10 == 0) {
                holder.descView.setText(vipMembers.getDesc() + Integer.parseInt(vipMembers.getValue()) / 10 + "折");
            } else {
                holder.descView.setText(vipMembers.getDesc() + (Double.parseDouble(vipMembers.getValue()) / 10) + "折");
            }
        } else if ("freeDownloadNum".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege2);
            holder.descView.setText(vipMembers.getDesc() + vipMembers.getValue() + "次");
        } else {
            // Codes other than the three known ones append no unit and take the icon from the
            // bean.
            holder.descView.setText(vipMembers.getDesc() + vipMembers.getValue());
            holder.icon.setImageResource(vipMembers.getImageResource());
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, and every entry is shown.
        return members.size();
    }

    @Override
    public VipSuccessPrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_vip_success_priviege,parent,false);
        return new VipSuccessPrivilegeViewHolder(view);
    }

    public class VipSuccessPrivilegeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView descView;
        public VipSuccessPrivilegeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image_spc);
            descView = (TextView) itemView.findViewById(R.id.tv_vip_spc_name);
        }
    }
}
