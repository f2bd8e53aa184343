/*
 * Robolectric tests that log a test account in and check the download-privilege purchase screen
 * and the privilege records screen against what the back end keeps. The first test picks the
 * second pack and chooses Alipay. The payment ends cancelled, yet the order is still stored,
 * unpaid. The second test spends one privilege on a download, then opens the records list and
 * expects that document, its status and a count of one.
 */
package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.privilege.BuyDownloadPrivilegeActivity;
import com.taldania.ishare.activity.privilege.PrivilegeDetailsActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.model.OrderBean;
import com.taldania.ishare.retrofit.bean.response.MyOrderResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Supplementary download privileges, opened as the VIP page's "补充下载权益" does, and their records. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeTest {

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void privilegePackIsOrderedAndStaysUnpaid() {
        // Each test logs in with its own number, so the orders and privileges it reads are only
        // its own.
        Screens.login("13900000201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyDownloadPrivilegeActivity.class)
                .putExtra("type", 4).putExtra("document", new DocumentBean());
        BuyDownloadPrivilegeActivity activity = Robolectric.buildActivity(BuyDownloadPrivilegeActivity.class, intent).setup().get();
        // "¥10" is the first privilege pack's price, so its appearance shows that the packs have
        // loaded.
        Screens.await(() -> Screens.texts(activity).contains("¥10"));
        assertTrue(BuyDownloadPrivilegeActivity.isRunning);
        GridView packages = activity.findViewById(R.id.gv_package);
        Screens.frame(activity);
        // the packs with a tag (推荐, 超值) show their 全站下载特权 line whole too
        assertTrue(Screens.onScreen(packages.getChildAt(1).findViewById(R.id.tv_package_price)));
        assertTrue(Screens.onScreen(packages.getChildAt(2).findViewById(R.id.tv_package_price)));
        // Child 1 is the second pack, priced at 30, so "¥30" must then appear on the screen.
        Screens.tap(packages.getChildAt(1));
        Screens.frame(activity); // the grid takes the tap once the pressed state has shown
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("¥30"));
        activity.findViewById(R.id.rl_ali_pay).performClick();
        Screens.click(activity, "立即支付");
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The first row of page 1 is expected to be the order just placed by the payment attempt.
        List<OrderBean> orders = ((MyOrderResp) Screens.ask(cb -> HttpClientUtils.getOrderList(1, cb))).getData().getRows();
        assertEquals("PP20", orders.get(0).getGoodsId());
        assertEquals(8, orders.get(0).getGoodsType());
        // orderStatus 0 is an unpaid order; the cancelled payment leaves it that way.
        assertEquals(0, orders.get(0).getOrderStatus());
    }

    @Test
    public void recordsListThePrivilegesSpentOnDownloads() {
        // The account gets VIP before the download, so fetching F100002 can use up a privilege and
        // leave a record for the screen.
        Screens.server().grantVip("13900000202", 31);
        Screens.login("13900000202");
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100002", 4, cb));
        PrivilegeDetailsActivity activity = Robolectric.buildActivity(PrivilegeDetailsActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("青禾资料-初中语文古诗文默写汇总"));
        List<String> texts = Screens.texts(activity);
        assertTrue(texts.toString(), texts.contains("可使用"));
        assertTrue(texts.toString(), texts.contains("1次"));
    }
}
