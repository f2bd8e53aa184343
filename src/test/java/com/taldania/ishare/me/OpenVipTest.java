/*
 * Robolectric tests of the VIP purchase screen, opened with a flag extra. OpenVipActivity keeps
 * one page per membership in its fragments list: page 0 is the office VIP page and page 1 the
 * main-site one. The helpers read and tap views inside a given page, idling the main looper after
 * each tap. Orders are read back from the server to check goods, type, price and status. Payment
 * answers come from the Alipay PayTask, replaced by a shadow in one test, and for WeChat from an
 * EventBus post.
 */
package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.mine.VipPaySuccessActivity;
import com.taldania.ishare.activity.privilege.PrivilegeDetailsActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.OrderBean;
import com.taldania.ishare.retrofit.bean.response.MyOrderResp;
import com.taldania.ishare.widget.SelectCouponDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying VIP from the Me tab's "open VIP" row: the order is created and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipTest {

    /**
     * Logs in, starts the screen with flag 4 and returns only once page 1 shows a numeric discount
     * price. The pattern [\d.]+ rejects the empty text that text() gives for a page not yet
     * created.
     */
    static OpenVipActivity open(String mobile) {
        Screens.login(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class).putExtra("flag", 4);
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class, intent).setup().get();
        Screens.await(() -> text(activity, 1, R.id.tv_discount_price).matches("[\\d.]+"));
        return activity;
    }

    static View page(OpenVipActivity activity, int page) {
        // getView() is null until the page's view exists, so callers other than text() assume the
        // page is already created.
        return activity.fragments.get(page).getView();
    }

    static String text(OpenVipActivity activity, int page, int id) {
        View root = page(activity, page);
        // A page not yet created yields an empty text instead of throwing, so an await on it does
        // not fail early.
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(OpenVipActivity activity, int page, int id) {
        page(activity, page).findViewById(id).performClick();
        // The looper is idled so whatever the click posted to the main thread, such as a dialog or
        // toast, runs before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static List<OrderBean> orders() {
        // Reads page 1 of the user's orders from the server; tests take get(0) as the order just
        // made.
        return ((MyOrderResp) Screens.ask(cb -> HttpClientUtils.getOrderList(1, cb))).getData().getRows();
    }

    @Test
    public void mainSiteVipWithAutoRenewAndCouponIsOrderedAndStaysUnpaid() {
        OpenVipActivity activity = open("13900000101");
        GridView packages = page(activity, 1).findViewById(R.id.rv_vip_package);
        // The main-site page lists 4 packages; position 3 is the monthly auto-renew package.
        assertEquals(4, packages.getAdapter().getCount());
        // the monthly auto-renew package: 12 yuan, first coupon (2 yuan off) applied by default
        packages.performItemClick(null, 3, 3);
        // 12 yuan less the default 2-yuan coupon gives 10.0.
        Screens.await(() -> "10.0".equals(text(activity, 1, R.id.tv_discount_price)));
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.ll_renew).getVisibility());
        click(activity, 1, R.id.ll_renew);
        // WeChat cannot renew automatically: the tip shows and Alipay stays chosen
        click(activity, 1, R.id.rl_wechat_pay);
        assertTrue(Screens.texts(activity).contains("微信支付暂不支持自动续费，请使用支付宝支付"));
        // Once the tip is dismissed the price must still be 10.0, so the package and coupon were
        // kept.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.await(() -> "10.0".equals(text(activity, 1, R.id.tv_discount_price)));
        // choose the 8折 coupon: 12 - 9.6
        click(activity, 1, R.id.rl_select_coupon);
        SelectCouponDialog dialog = (SelectCouponDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.select_coupon_list);
        // Position 1 in the coupon list is the 8折 coupon: 12 × 0.8 = 9.6, shown as soon as the
        // choice is made.
        list.performItemClick(null, 1, 1);
        assertEquals("9.6", text(activity, 1, R.id.tv_discount_price));

        click(activity, 1, R.id.tv_now_pay);
        // Without a paid answer the Alipay call ends in 支付取消 and the screen stays open.
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        OrderBean order = orders().get(0);
        assertEquals("VPA", order.getGoodsId());
        assertEquals(12, order.getGoodsType());
        // The price is stored in hundredths of a yuan, so 9.6 becomes 960. Status 0 is the unpaid
        // state the test expects after a cancelled payment.
        assertEquals(960, order.getPayPrice());
        assertEquals(0, order.getOrderStatus());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void officeVipIsOrderedFromItsTabAndStaysUnpaid() {
        Screens.server().grantVip("13900000102", 31);
        OpenVipActivity activity = open("13900000102");
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // The await covers both a page not yet created and a grid without an adapter.
        Screens.await(() -> page(activity, 0) != null && ((GridView) page(activity, 0).findViewById(R.id.rv_vip_package)).getAdapter() != null);
        // With VIP granted before login, the office page shows 155 privileges.
        assertEquals("155", ((android.widget.TextView) page(activity, 0).findViewById(R.id.tv_privilege_num)).getText().toString());
        GridView packages = page(activity, 0).findViewById(R.id.rv_vip_package);
        // Position 1 on the office page must be ordered as goods VP3 with goods type 2.
        packages.performItemClick(null, 1, 1);
        click(activity, 0, R.id.rl_ali_pay);
        click(activity, 0, R.id.tv_now_pay);
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        OrderBean order = orders().get(0);
        assertEquals("VP3", order.getGoodsId());
        assertEquals(2, order.getGoodsType());
        assertEquals(0, order.getOrderStatus());
    }

    /** Billing answers paid here only: a test-only Alipay that reports success (9000). */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidAnswerOpensTheSuccessPageWithThePackagePrivileges() {
        OpenVipActivity activity = open("13900000103");
        click(activity, 1, R.id.rl_ali_pay);
        click(activity, 1, R.id.tv_now_pay);
        // On a paid answer the screen finishes itself and starts the success page, whose Intent is
        // then built into an activity.
        Screens.await(() -> activity.isFinishing());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        VipPaySuccessActivity success = Robolectric.buildActivity(VipPaySuccessActivity.class, next).setup().get();
        List<String> texts = Screens.texts(success);
        assertTrue(texts.toString(), texts.contains("恭喜您已成功开通全站VIP"));
        assertTrue(texts.toString(), texts.contains("赠送下载特权5个"));
        assertTrue(texts.toString(), texts.contains("付费文档8折"));
        assertTrue(texts.toString(), texts.contains("多终端互通云同步"));
    }

    /** WeChat's paid answer (given here by the test only) is taken by the page shown: flag 4 the main site, 0 the office. */
    @Test
    public void aPaidWechatAnswerOpensTheSuccessPageOfTheShownPage() {
        // One account is used for both flags, logging in again each round; the flag decides which
        // page is shown.
        for (int flag : new int[]{4, 0}) {
            Screens.login("13900000105");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class).putExtra("flag", flag);
            ActivityController<OpenVipActivity> vip = Robolectric.buildActivity(OpenVipActivity.class, intent).setup();
            // The shown page is read from the pager rather than derived from the flag, so the taps
            // land on whatever page the flag selected.
            int shown = vip.get().vpContent.getCurrentItem();
            Screens.await(() -> page(vip.get(), shown) != null && ((GridView) page(vip.get(), shown).findViewById(R.id.rv_vip_package)).getAdapter() != null);
            click(vip.get(), shown, R.id.rl_wechat_pay);
            click(vip.get(), shown, R.id.tv_now_pay);
            Screens.settle();
            // The paid answer is posted on the default EventBus as the key wechat_pay_success with
            // no value.
            EventBus.getDefault().post(new KeyValuePair("wechat_pay_success", null));
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(VipPaySuccessActivity.class.getName(), next.getComponent().getClassName());
            // The success page must carry the same flag, and assertNull checks that this one post
            // started exactly one activity.
            assertEquals(flag, next.getIntExtra("flag", -1));
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The screen is ended before the next round, so only the new OpenVipActivity is alive
            // when the next post comes.
            vip.pause().stop().destroy();
        }
    }

    @Test
    public void protocolRenewHelpAndPrivilegeRecordsOpenFromTheVipPage() {
        Screens.server().grantVip("13900000104", 31);
        OpenVipActivity activity = open("13900000104");
        // The help rows must open pages whose url extras equal the helpCenter and renew_helpCenter
        // strings. Tapping the privilege count must start PrivilegeDetailsActivity.
        Screens.await(() -> "155".equals(text(activity, 1, R.id.tv_privilege_num)));
        assertEquals("155", text(activity, 1, R.id.tv_privilege_num));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        click(activity, 1, R.id.tv_protocol);
        assertEquals(activity.getString(R.string.helpCenter), app.getNextStartedActivity().getStringExtra("url"));
        click(activity, 1, R.id.tv_renew_description);
        assertEquals(activity.getString(R.string.renew_helpCenter), app.getNextStartedActivity().getStringExtra("url"));
        click(activity, 1, R.id.tv_privilege_num);
        assertEquals(PrivilegeDetailsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void onAPhoneThePriceShowsAndThePayControlsScrollIntoView() {
        OpenVipActivity activity = open("13900000105");
        assertTrue(Screens.onScreen(page(activity, 1).findViewById(R.id.tv_discount_price)));
        View pay = page(activity, 1).findViewById(R.id.tv_now_pay);
        // The pay button asks for its whole rectangle to be brought on screen at once, then frame
        // lays the page out again before onScreen is checked.
        pay.requestRectangleOnScreen(new Rect(0, 0, pay.getWidth(), pay.getHeight()), true);
        Screens.frame(activity);
        assertTrue(Screens.onScreen(pay));
        // On the phone-sized layout the views are tapped with Screens.tap. Without the paid shadow
        // the answer is 支付取消, so the newest order must stay at status 0.
        Screens.tap(page(activity, 1).findViewById(R.id.rl_ali_pay));
        Screens.tap(pay);
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, orders().get(0).getOrderStatus());
    }
}
