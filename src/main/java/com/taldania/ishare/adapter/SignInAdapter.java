/*
 * Binds a strip of sign-in days, one row per SigninBean. Each row shows a day label from its
 * position, a signed or unsigned mark from the bean's state, and connector lines and gift icons
 * chosen by fixed positions. Position 0 is treated as the first day and position 6 as the last, so
 * the left line is hidden at 0, the right line at 6, and icons appear only at 3 and 6.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.utils.common.SigninBean;

import java.util.List;

public class SignInAdapter extends BaseAdapter {
    private Context context;
    private List<SigninBean> mList;

    public SignInAdapter(Context context, List<SigninBean> list) {
        this.context = context;
        // The list is stored exactly as passed, with no substitution for null.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_in, null);
            holder.image_sign_gift = (ImageView) convertView.findViewById(R.id.image_sign_gift);
            holder.image_sign = (ImageView) convertView.findViewById(R.id.image_sign);
            holder.line_left = convertView.findViewById(R.id.line_left);
            holder.line_right = convertView.findViewById(R.id.line_right);
            holder.tv_item_sign_time = (TextView) convertView.findViewById(R.id.tv_item_sign_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both visibilities are set on every bind because a recycled row may carry the other state
        // from its previous position.
        if (position == 0) {
            holder.line_left.setVisibility(View.GONE);
        } else {
            holder.line_left.setVisibility(View.VISIBLE);
        }
        if (position == 6) {
            holder.line_right.setVisibility(View.GONE);
        } else {
            holder.line_right.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the icon's layout space on the other days, while GONE on the end lines
        // removes them from layout.
        if (position == 3) {
            holder.image_sign_gift.setVisibility(View.VISIBLE);
            holder.image_sign_gift.setImageResource(R.drawable.up);
        } else if (position == 6) {
            holder.image_sign_gift.setVisibility(View.VISIBLE);
            holder.image_sign_gift.setImageResource(R.drawable.gift2);
        } else {
            holder.image_sign_gift.setVisibility(View.INVISIBLE);
        }
        // The day number is 1-based: position 0 shows "1天" and position 6 shows "7天".
        holder.tv_item_sign_time.setText((position + 1) + "天");
        // Only a state of exactly 1 counts as signed; every other value shows the unsigned image.
        if (mList.get(position).getState() == 1) {
            holder.image_sign.setImageResource(R.drawable.signed);
        } else {
            holder.image_sign.setImageResource(R.drawable.unsigned);
        }

        return convertView;
    }


    /**
     * A non-empty list replaces mList and refreshes the view; otherwise the list is stored as
     * passed without a refresh.
     */
    public void notifyDataSetChanged(List<SigninBean> list) {
        if (null != list && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        } else {
            this.mList = list;
        }
    }

    private class ViewHolder {
        private View line_left;
        private View line_right;
        private ImageView image_sign_gift;
        private ImageView image_sign;
        private TextView tv_item_sign_time;
    }
}
