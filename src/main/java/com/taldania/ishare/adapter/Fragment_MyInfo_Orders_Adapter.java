/*
 * Renders a user's order list, one row per order. Each row shows the order number after a "订单号："
 * prefix, the first ten characters of the formatted order time, the goods name, the status and the
 * "￥"-prefixed price. An icon is picked from the goods type and, for documents, from the file
 * format. The list starts empty when null is passed and is replaced through the overloaded
 * notifyDataSetChanged.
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
import com.taldania.ishare.retrofit.bean.User_Order;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyInfo_Orders_Adapter extends BaseAdapter {


    private Context mContext;
    private List<User_Order.DataBean.OlistBean> mList;


    public Fragment_MyInfo_Orders_Adapter(Context mContext, List<User_Order.DataBean.OlistBean> mList ) {
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_myinfo_orders_adapter, null);
            holder.tv_orders_number=view.findViewById(R.id.tv_orders_number);
            holder.tv_orders_time=view.findViewById(R.id.tv_orders_time);
            holder.iv_orders_name=view.findViewById(R.id.iv_orders_name);
            holder.iv_orders_price=view.findViewById(R.id.iv_orders_price);
            holder.iv_orders_staus=view.findViewById(R.id.iv_orders_staus);
            holder.iv_orders_icon=view.findViewById(R.id.iv_orders_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_orders_number.setText("订单号："+mList.get(i).getOrderNo());
        // A formatted time shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        holder.tv_orders_time.setText(mList.get(i).getOrderTimeFormat().substring(0,10));
        // Concatenating with "" turns any value into a String, so a null goods name shows as the
        // text "null".
        holder.iv_orders_name.setText(""+mList.get(i).getGoodsName());
        holder.iv_orders_staus.setText(mList.get(i).getOrderStatusFormat());
        holder.iv_orders_price.setText("￥"+mList.get(i).getPayPriceFormat());
        // An unknown type leaves the recycled ImageView showing the previous row's icon; an unknown
        // document format clears it.
        if (mList.get(i).getGoodsType()==1){//1是文档  2是特权  3是优惠券

            // Type 1 rows need getFile() to be non-null; formats match case-sensitively, so "PDF"
            // reaches the else branch and clears the icon.
            if (mList.get(i).getFile().getFormat().equals("doc")) {
                holder.iv_orders_icon.setImageResource(R.drawable.doc);
            } else if (mList.get(i).getFile().getFormat().equals("txt")) {
                holder.iv_orders_icon.setImageResource(R.drawable.txt);
            } else if (mList.get(i).getFile().getFormat().equals("pdf")) {
                holder.iv_orders_icon.setImageResource(R.drawable.pdf);
            } else if (mList.get(i).getFile().getFormat().equals("ppt")) {
                holder.iv_orders_icon.setImageResource(R.drawable.ppt);
            } else if (mList.get(i).getFile().getFormat().equals("xls")) {
                holder.iv_orders_icon.setImageResource(R.drawable.home_xls);
            } else {
                holder.iv_orders_icon.setImageDrawable(null);
            }
        }else if (mList.get(i).getGoodsType()==2){
            holder.iv_orders_icon.setImageResource(R.drawable.home_vip);


        }else if (mList.get(i).getGoodsType()==3){
            holder.iv_orders_icon.setImageResource(R.drawable.home_quan);

        }
        return view;
    }

    /**
     * Cached in each row's tag so findViewById runs once per inflated row, not on every bind.
     */
    private class ViewHolder {
        private ImageView iv_orders_icon;
        private TextView tv_orders_number,tv_orders_time,iv_orders_staus,iv_orders_name,iv_orders_price;
    }
    /**
     * An empty or null list resets the data to an empty list and notifies, so no rows are shown.
     */
    public void notifyDataSetChanged( List<User_Order.DataBean.OlistBean> list) {
        if (list != null && list.size() > 0) {
            this.mList = list;
            notifyDataSetChanged();
        }else{
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
        }
}
