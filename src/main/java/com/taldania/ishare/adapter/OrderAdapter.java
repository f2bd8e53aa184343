/*
 * Binds each order record to a row showing the order number, time, goods name, price, discount, a
 * goods-type badge and a status label with its colour. Every value is derived from the OrderBean
 * on each bind, so recycled rows carry nothing over from their last position.
 */
package com.taldania.ishare.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.OrderBean;
import com.taldania.ishare.utils.FileUtils;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_orders_number, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_orders_time, FileUtils.formatDate(item.getOrderTime()))
                .setText(R.id.iv_orders_name, FileUtils.stripExtension(item.getGoodsName()))
                .setText(R.id.tv_coupon_info, "已优惠 -¥" + FileUtils.formatMoney(item.getVouchersAmount()));
        // Orders paid with the "iask" pay type show the amount followed by a unit label; all
        // others show it after a ¥ prefix.
        if ("iask".equals(item.getPayType())) {
            helper.setText(R.id.iv_orders_price, FileUtils.formatMoney(item.getPayPrice()) + "爱问豆");
        } else {
            helper.setText(R.id.iv_orders_price, "¥ " + FileUtils.formatMoney(item.getPayPrice()));
        }
        // Example: goods type 12 shows only the vip badge, 8 only the privilege badge, and 3 none
        // of the three; the coupon line appears only for a voucher amount above zero.
        helper.setVisible(R.id.tv_coupon_info, item.getVouchersAmount() > 0)
                .setVisible(R.id.iv_orders_icon, item.getGoodsType() == 1 || item.getGoodsType() == 10 || item.getGoodsType() == 11)
                .setVisible(R.id.iv_orders_vip, item.getGoodsType() == 2 || item.getGoodsType() == 12)
                .setVisible(R.id.iv_orders_privilege, item.getGoodsType() == 8);
        // Only goods type 4 gets its own logo; every other type uses the search drawable.
        helper.setImageResource(R.id.iv_logo, item.getGoodsType() == 4 ? R.drawable.o_order_bean : R.drawable.search);
        // Status codes 0 to 5 and 7 to 10 have labels; 6 and any other code leave the status text
        // empty.
        helper.setText(R.id.tv_orders_staus,
                item.getOrderStatus() == 0 ? "待支付" :
                        item.getOrderStatus() == 1 ? "支付进行中" :
                                item.getOrderStatus() == 2 ? "支付成功" :
                                        item.getOrderStatus() == 3 ? "支付失败" :
                                                item.getOrderStatus() == 4 ? "订单取消" :
                                                        item.getOrderStatus() == 5 ? "订单异常" :
                                                                item.getOrderStatus() == 7 ? "退款审核中" :
                                                                        item.getOrderStatus() == 8 ? "退款成功" :
                                                                                item.getOrderStatus() == 9 ? "退款失败" :
                                                                                        item.getOrderStatus() == 10 ? "部份退款成功" : "");
        // The || binds tighter than ?:, so statuses 2 and 4 are grey and every other status,
        // including the unlabelled ones, is yellow.
        helper.setTextColorRes(R.id.tv_orders_staus, item.getOrderStatus() == 2 ||
                item.getOrderStatus() == 4 ? R.color.color_999 : R.color.yellow_general_lable);
    }
}
