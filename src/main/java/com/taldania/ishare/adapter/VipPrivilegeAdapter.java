/*
 * Shows up to four membership privileges as rows with an icon, a name and a value text. Three
 * privilege codes get their own icon and unit, and any other code takes the bean's own icon. Only
 * the privilegeNum row opens a tip popup, which is built once per adapter on first use. Its
 * usage-scope text is chosen from usageScope. The popup's auto-dismiss timer is kept on the
 * hosting OpenVipActivity, so the context has to be that activity for the tip to work.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.retrofit.bean.model.VipMembers;
import com.taldania.ishare.utils.DensityUtils;

import java.util.List;

public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.VipPrivilegeViewHolder> {

    private List<VipMembers> members;
    private Context context;
    private PopupWindow popupWindow;
    private View popupView;
    //使用范围
    public int usageScope = 4;

    /**
     * usageScope is read only when the popup is first built, so changing it later does not change
     * the tip text.
     */
    public VipPrivilegeAdapter(Context context, List<VipMembers> members,int usageScope) {
        this.context = context;
        this.members = members;
        this.usageScope = usageScope;
    }

    @Override
    public int getItemCount() {
        // Shows at most four rows. A list of six gives 4, a list of three gives 3, and null gives
        // 0.
        int size = 0;
        if (members != null) {
            if (members.size() > 4) {
                size = 4;
            } else {
                size = members.size();
            }
        }
        return size;
    }


    /**
     * Uses the passed context for inflation and attaches nothing to the parent, leaving
     * RecyclerView to add the row.
     */
    @Override
    public VipPrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_vip_priviege, parent, false);
        return new VipPrivilegeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VipPrivilegeViewHolder holder, int position) {
        VipMembers vipMembers = members.get(position);
        holder.nameView.setText(vipMembers.getDesc());
        if ("privilegeNum".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege1);
            holder.infoView.setText(vipMembers.getValue() + "个");
            //如果是特权项目数量，就显示说明图标
            holder.infoIcon.setVisibility(View.VISIBLE);
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup and its text are made on the first tap only and reused after that.
                    if (popupWindow == null) {
                        initPopupWindow();
                    }
                    showTipPopup(holder.infoView);
                }
            });


        } else if ("payDiscount".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege3);
            holder.infoIcon.setVisibility(View.GONE);
            // The value is parsed as an int, so a non-integer string throws NumberFormatException
            // during binding. A multiple of ten shows as a whole number, 80 giving 8. Otherwise it
            // is divided as a double, 85 giving 8.5.
            if (Integer.parseInt(vipMembers.getValue())%10 == 0) {
                holder.infoView.setText(Integer.parseInt(vipMembers.getValue()) / 10 + "折");
            } else {
                holder.infoView.setText((Double.parseDouble(vipMembers.getValue()) / 10) + "折");
            }
            // Rows other than privilegeNum set an empty listener, replacing the tip listener that
            // a recycled holder may still carry.
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if ("freeDownloadNum".equals(vipMembers.getCode())) {
            holder.icon.setImageResource(R.drawable.icon_vip_privilege2);
            holder.infoIcon.setVisibility(View.GONE);
            holder.infoView.setText(vipMembers.getValue() + "次");
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // Codes other than the three known ones take their icon from the bean and show the
            // value with no unit.
            holder.infoIcon.setVisibility(View.GONE);
            holder.icon.setImageResource(vipMembers.getImageResource());
            holder.infoView.setText(vipMembers.getValue());
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public class VipPrivilegeViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameView;
        private ImageView infoIcon;
        private TextView infoView;
        private LinearLayout infoLayout;

        public VipPrivilegeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image_spc);
            infoIcon = (ImageView) itemView.findViewById(R.id.icon_info);
            nameView = (TextView) itemView.findViewById(R.id.tv_vip_spc_name);
            infoView = (TextView) itemView.findViewById(R.id.tv_info);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
        }
    }

    /**
     * Swaps in the given list itself and redraws all rows. getItemCount still caps the count at
     * four.
     */
    public void setMembers(List<VipMembers> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    private void initPopupWindow() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_details_type, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The true argument in the constructor makes the popup focusable, and with outside touch
        // on, a tap outside closes it.
        popupWindow.setOutsideTouchable(true);
        TextView infoView = (TextView) popupView.findViewById(R.id.tv_info);
        // Scope 0 gets the narrower usage text. Any other value, including the default 4, gets the
        // wider one.
        if(usageScope == 0){
            infoView.setText("使用范围：云阅办公所有VIP专享资料");
        }else {
            infoView.setText("使用范围：云阅共享资料+云阅办公所有VIP专享资料");
        }
    }

    private void showTipPopup(TextView view) {
        // A null anchor skips both showing the popup and starting the timer.
        if (view == null) {
            return;
        }
        // The x offset puts the popup's left edge 130 dp left of the anchor's center. For example,
        // a 200 px anchor at density 2 gives -260 + 100 = -160 px.
        popupWindow.showAsDropDown(view, -DensityUtils.dp2px(context, 130.0F) + view.getWidth() / 2, 0);
        // The timer lives on the activity and is made only once, so its onFinish dismisses the
        // popup of the adapter that made it. Each tap starts it again for a three-second dismiss.
        if (((OpenVipActivity) context).countDownTimer == null) {
            ((OpenVipActivity) context).countDownTimer = new CountDownTimer(3000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            };
        }
        ((OpenVipActivity) context).countDownTimer.start();
    }
}
