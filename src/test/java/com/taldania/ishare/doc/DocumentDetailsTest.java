/*
 * Tests of the document details screen against the test server: collecting, free, paid and
 * VIP-quota downloads, coupons, sending and requesting a document by email, the VIP offer,
 * comments and continued reading. Each test logs in an account of its own, opens the screen with
 * Doc.open, works it through clicks and dialogs, then checks toasts, started services or the
 * server's replies. Write storage is granted before every test, and the main looper is idled after
 * every test so the click guard set by one test's last click is off again for the next.
 */
package com.taldania.ishare.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.mine.OpenVipActivity;
import com.taldania.ishare.activity.TaskService;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.KeyValuePair;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.reader.BookRepository;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;
import com.taldania.ishare.widget.ConfirmDialog;
import com.taldania.ishare.widget.OpenVipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4 of the details screen: details, collecting, downloading and paying, sending by email. */
@RunWith(RobolectricTestRunner.class)
public class DocumentDetailsTest {

    @Before
    public void grantStorage() {
        // Granted before the screen opens, so download paths do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** ButterKnife's click guard turns itself on again through the main looper: let it, for the next test. */
    @After
    public void releaseClickGuard() {
        // Runs whatever is still queued on the main looper, including the click guard's reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> collectedIds() {
        List<String> ids = new ArrayList<>();
        // Only page 1 is read, which holds each test's few collected documents.
        MyDocumentResp resp = (MyDocumentResp) Screens.ask(cb -> HttpClientUtils.getUserFileList(1, cb));
        for (Object bean : resp.getData().getRows()) {
            ids.add(((DocumentBean) bean).getId());
        }
        return ids;
    }

    @Test
    public void detailsShowAndCollectTogglesOnTheServer() {
        Screens.login("13800000901");
        DocumentDetailsActivity details = Doc.open("F100001", "小学数学应用题练习100道");
        assertEquals(View.VISIBLE, details.findViewById(R.id.button_download_immediately).getVisibility());

        // The same button toggles: the first click collects, the second un-collects, each checked
        // on the server once its toast has come.
        details.findViewById(R.id.ll_collection).performClick();
        Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collectedIds().contains("F100001"));
        details.findViewById(R.id.ll_collection).performClick();
        Screens.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collectedIds().contains("F100001"));
    }

    @Test
    public void freeDocumentDownloadStartsTheTask() {
        Screens.login("13800000902");
        DocumentDetailsActivity details = Doc.open("F100001", "小学数学应用题练习100道");
        details.findViewById(R.id.button_download_immediately).performClick();
        Screens.await(() -> "添加至下载任务中".equals(ShadowToast.getTextOfLatestToast()));
        // A free document needs no dialog: the click starts TaskService directly with the file id
        // in extra fId.
        Intent service = shadowOf(details).getNextStartedService();
        assertEquals(TaskService.class.getName(), service.getComponent().getClassName());
        assertEquals("F100001", service.getStringExtra("fId"));
        // The stored task carries the download URL the server gave for this file.
        assertTrue(BookRepository.getInstance().getTaskBean("F100001").getDownloadUrl().endsWith("files/doc-F100001.doc"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void paidDocumentWithACouponAnswersUnpaidAndNothingIsDownloaded() {
        Screens.login("13800000903");
        DocumentDetailsActivity details = Doc.open("F100015", "2024年新能源汽车行业报告");
        View back = details.findViewById(R.id.document_info_iv_back);
        // The back button is on screen and above the document list in the 360 by 733 dp
        // configuration.
        assertTrue(Screens.onScreen(back) && Screens.above(back, details.findViewById(R.id.list_document)));
        assertEquals(View.GONE, details.findViewById(R.id.detail_player).getVisibility());
        // F100015 is paid, so the click opens the pay dialog instead of starting a download.
        Screens.tap(details.findViewById(R.id.button_download_immediately));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(details).contains("优惠2.0元"));
        View sheet = ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog's sheet has an opaque background, so nothing behind it shows through.
        assertEquals(PixelFormat.OPAQUE, sheet.getBackground().getOpacity());
        assertTrue(Screens.onScreen(pay.findViewById(R.id.button_pay)));
        // WeChat's unpaid answer (no WeChat app here; the test gives it), then Alipay's
        Screens.tap(pay.findViewById(R.id.button_pay));
        Screens.settle();
        // Posts the event the app listens for as WeChat's unpaid answer, since no WeChat app runs
        // in the test.
        EventBus.getDefault().post(new KeyValuePair("wechat_pay_fail", null));
        pay.findViewById(R.id.rl_ali_pay).performClick();
        // Idled so the switch to Alipay takes effect before paying.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.button_pay).performClick();
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancelled payment starts no download service.
        assertNull(shadowOf(details).getNextStartedService());
        MyDocumentResp downloads = (MyDocumentResp) Screens.ask(cb -> HttpClientUtils.getDownloadRecords(1, cb));
        // The server also records no download; it may answer with no rows at all or with an empty
        // list.
        assertTrue(downloads.getData().getRows() == null || downloads.getData().getRows().isEmpty());
        Screens.tap(back);
        assertTrue(details.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void aChosenCouponShowsThePriceRoundedToCentsAndACancelledPaymentUsesItUp() {
        Screens.login("13800000909");
        // A third coupon for this account, worth 8.2, after the two the account already has.
        Screens.server().giveCoupon("13800000909", "8.2");
        DocumentDetailsActivity details = Doc.open("F100015", "2024年新能源汽车行业报告");
        Screens.tap(details.findViewById(R.id.button_download_immediately));
        Dialog pay = ShadowDialog.getLatestDialog();
        Screens.tap(pay.findViewById(R.id.rl_coupon));
        // the coupon given, after the two a new account gets
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_coupon_list)).performItemClick(2);
        // 12 less 8.2 as a double is 3.8000000000000007
        assertEquals("3.8", ((TextView) pay.findViewById(R.id.tv_docment_price)).getText().toString());
        // a cancelled payment uses the chosen (last) coupon up; the pay dialog opened again offers the first one left
        Screens.tap(pay.findViewById(R.id.rl_ali_pay));
        // Paying with Alipay is answered as cancelled, which still uses up the chosen coupon.
        Screens.tap(pay.findViewById(R.id.button_pay));
        Screens.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Screens.tap(pay.findViewById(R.id.button_close));
        // Reopening builds a new pay dialog, which offers the first coupon still left.
        Screens.tap(details.findViewById(R.id.button_download_immediately));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != pay && again.isShowing());
        assertEquals("优惠2.0元", ((TextView) again.findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    @Test
    public void vipDownloadQuotaCountsDownAsTheServerSays() {
        Screens.login("13800000905");
        // With a VIP grant, downloading a paid document goes through a quota dialog instead of
        // payment.
        Screens.server().grantVip("13800000905", 1);
        DocumentDetailsActivity details = Doc.open("F100002", "初中语文古诗文默写汇总");
        details.findViewById(R.id.button_download_immediately).performClick();
        assertTrue(Screens.texts(details).contains("剩余5个全站下载特权，需要消耗1个"));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming in the quota dialog spends one download and starts the task.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download_immediately).performClick();
        Screens.await(() -> "添加至下载任务中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("F100002", shadowOf(details).getNextStartedService().getStringExtra("fId"));

        // Idled so the click guard resets before the next screen is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        DocumentDetailsActivity next = Doc.open("F100016", "餐饮行业市场分析");
        next.findViewById(R.id.button_download_immediately).performClick();
        // The count shown is one lower, read from the server, so the first download was counted
        // there.
        assertTrue(Screens.texts(next).contains("剩余4个全站下载特权，需要消耗1个"));
    }

    @Test
    public void sendByEmailRefusesAMalformedAddress() {
        Screens.login("13800000904");
        // A download URL is requested first, so the document has a file that can be sent.
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100001", 4, cb));
        DocumentDetailsActivity details = Doc.open("F100001", "小学数学应用题练习100道");
        details.findViewById(R.id.button_send_document).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_share)).performItemClick(null, 2, 2);
        ConfirmDialog mail = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // inputView is the dialog's address field; an address without an @ sign is refused with a
        // toast and not sent.
        mail.inputView.setText("not-an-address");
        Screens.click(details, "发送");
        assertEquals("请输入正确邮箱地址", ShadowToast.getTextOfLatestToast());
        mail.inputView.setText("reader@example.com");
        Screens.click(details, "发送");
        // A well-formed address is sent, and the screen then confirms the address it went to.
        Screens.await(() -> Screens.texts(details).contains("已发送至邮箱reader@example.com"));
        assertTrue(Screens.texts(details).contains("已发送至邮箱reader@example.com"));
    }

    @Test
    public void vipRequestsADocumentTheSiteLacksByEmail() {
        Screens.login("13800000907");
        Screens.server().grantVip("13800000907", 1);
        // The server marks F100019 as lacking its file, so the screen offers the find-document
        // request instead of downloading.
        Screens.server().lackFile("F100019");
        DocumentDetailsActivity details = Doc.open("F100019", "医疗器械行业研究报告");
        details.findViewById(R.id.button_find_document).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog find = ShadowDialog.getLatestDialog();
        ((EditText) find.findViewById(R.id.ed_content)).setText("reader");
        // Text without an @ sign is not sent; the dialog shows its message line instead.
        find.findViewById(R.id.dialog_ok).performClick();
        assertEquals(View.VISIBLE, find.findViewById(R.id.dialog_message).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) find.findViewById(R.id.ed_content)).setText("reader@example.com");
        find.findViewById(R.id.dialog_ok).performClick();
        Screens.await(() -> Screens.texts(details).contains("已发送至邮箱reader@example.com"));
        assertTrue(Screens.texts(details).contains("已发送至邮箱reader@example.com"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void anOfficeVipIsOfferedTheMainSiteVipInItsOwnDialog() {
        // The office VIP is granted before logging in, so the login sees it.
        Screens.server().grantOfficeVip("13800000910", 31);
        Screens.login("13800000910");
        Screens.server().lackFile("F100019");
        DocumentDetailsActivity details = Doc.open("F100019", "医疗器械行业研究报告");
        Screens.tap(details, "开通VIP");
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer opens in an OpenVipDialog of its own, not in the screen's usual dialogs.
        assertTrue(offer instanceof OpenVipDialog);
        TextView openVip = offer.findViewById(R.id.open_vip);
        assertEquals("开通VIP", openVip.getText().toString());
        // the offer is a dialog's width (280dp), not its words' width, so that its words stand on one line
        assertTrue(openVip.getWidth() >= 280 * details.getResources().getDisplayMetrics().density);
        // Tapping the offer starts the VIP purchase screen.
        Screens.tap(openVip);
        assertEquals(OpenVipActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentsShowInTheDetailsAndLoadMoreShowsTheRest() {
        Screens.login("13800000908");
        for (String text : new String[]{"第一条评价", "第二条评价"}) {
            // Two comments added through the API with a 5 rating and no images, before the screen
            // loads.
            Screens.ask(cb -> HttpClientUtils.addComment("F100009", 5, new ArrayList<>(), text, cb));
        }
        DocumentDetailsActivity details = Doc.open("F100009", "公司年会策划方案");
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.list_document);
        // Comments sit at the end of the list, so it is scrolled there to bind their rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.await(() -> Screens.texts(details).contains("第二条评价"));
        // A comment the server already holds is shown once before loading more.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(details), "很有用的资料，谢谢分享"));
        Screens.click(details, "加载更多");
        // Loading more adds the rest, so that comment text now shows twice and the older added
        // comment appears.
        assertEquals(2, java.util.Collections.frequency(Screens.texts(details), "很有用的资料，谢谢分享"));
        assertTrue(Screens.texts(details).contains("第一条评价"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void continueReadingShowsTheOtherPagesAboveTheSameRelatedDocuments() {
        Screens.login("13800000911");
        DocumentDetailsActivity details = Doc.open("F100007", "年终工作总结范文");
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.list_document);
        // the third (last shown) of five pages at the top, the related documents below it
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // A frame is drawn so the scrolled rows are bound before their texts are read.
        Screens.frame(details);
        // Only some pages are shown at first; the screen says how many are left unread, with the
        // related documents below.
        assertTrue(Screens.texts(details).containsAll(java.util.Arrays.asList("剩余2页未读", "相关资料", "项目计划书模板")));
        // Continue reading adds the remaining pages above the related documents.
        Screens.tap(details, "继续阅读");
        Screens.frame(details);
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("阅读结束", "相关资料", "项目计划书模板")));
        // The related list is not duplicated: its document appears once after the pages are added.
        assertEquals(1, java.util.Collections.frequency(texts, "员工考勤统计表"));
    }
}
