/*
 * Robolectric tests of the Me tab's list screens: orders, download history, collections and
 * coupons, each started without extras after a login. Records are first made on the server through
 * HttpClientUtils calls wrapped in Screens.ask, then the screen is built and its list or texts are
 * checked. Paging and refresh are driven by vertical drags on custom_view, and deletion and rating
 * by the screen's own buttons. Some results are confirmed by asking the server again.
 */
package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.activity.mine.MyCouponActivity;
import com.taldania.ishare.activity.mine.MyDownloadHistoryActivity;
import com.taldania.ishare.activity.mine.MyOrdersActivity;
import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.retrofit.bean.model.DocumentBean;
import com.taldania.ishare.retrofit.bean.response.CommentLableResp;
import com.taldania.ishare.retrofit.bean.response.DocumentCommentResp;
import com.taldania.ishare.retrofit.bean.response.MyDocumentResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's list screens, opened as MeFragment opens them (no extras). */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * Counts the adapter's items, not the visible children, so rows scrolled out of view and a
     * shown footer row are included. It works on any view holding R.id.listview, here each
     * activity's decor view.
     */
    static int rows(View activity) {
        RecyclerView list = activity.findViewById(R.id.listview);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void ordersArePagedNewestFirst() {
        Screens.login("13900000301");
        // Eleven orders are made, one more than a first page holds, so a second page is needed.
        // Only the last one, at i == 10, uses package VP12 instead of VP1.
        for (int i = 0; i < 11; i++) {
            String pack = i == 10 ? "VP12" : "VP1";
            Screens.ask(cb -> HttpClientUtils.createOrder(pack, "2", "alipay", 4, null, null, null, cb));
        }
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> rows(root) > 0);
        // The first page holds exactly 10 rows and no footer, since an order remains to load.
        assertEquals(10, rows(root));
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("年度VIP"));
        assertTrue(Screens.texts(activity).contains("待支付"));
        // scrolled to the end, the user swipes up
        RecyclerView list = activity.findViewById(R.id.listview);
        // The list is scrolled to its last row, position 9 of 10, before the upward drag from y
        // 400 to y 100, so the drag reads as loading more.
        list.scrollToPosition(9);
        Screens.settle();
        Account.swipe(activity.findViewById(R.id.custom_view), 400, 100);
        // the 11 orders and the "all loaded" footer
        Screens.await(() -> rows(root) > 10);
        // 10 rows, the one remaining order and the footer make 12. The list is scrolled to index
        // 11 so the footer is bound and its text can be read.
        assertEquals(12, rows(root));
        list.scrollToPosition(11);
        Screens.settle();
        assertTrue(Screens.texts(activity).contains("已全部加载"));
        // a refresh shows the first page again, with no footer: there is more to load
        list.scrollToPosition(0);
        Screens.settle();
        // The downward drag from y 100 to y 400 reloads page one, which must replace the 12 rows
        // with 10.
        Account.swipe(activity.findViewById(R.id.custom_view), 100, 400);
        Screens.await(() -> rows(root) == 10);
        assertEquals(10, rows(root));
    }

    @Test
    public void checkedDownloadRecordsAreDeleted() {
        Screens.login("13900000302");
        // Two documents are downloaded so the history holds two records, F100001 and then F100004.
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100001", 4, cb));
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100004", 4, cb));
        MyDownloadHistoryActivity activity = Robolectric.buildActivity(MyDownloadHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.texts(activity).contains("高中物理公式大全"));
        // 选择 turns on choosing; the row at adapter position 0 is checked, then 删除 and the 确定 of
        // its confirmation remove it.
        Screens.click(activity, "选择");
        RecyclerView list = activity.findViewById(R.id.listview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.click(activity, "删除");
        Screens.click(activity, "确定");
        // The row count falls to 2. The server is then asked directly and must hold only F100001,
        // so the checked first row was F100004, the later download, and the other title must still
        // be shown.
        Screens.await(() -> rows(root) == 2);
        MyDocumentResp left = (MyDocumentResp) Screens.ask(cb -> HttpClientUtils.getDownloadRecords(1, cb));
        assertEquals(1, left.getData().getRows().size());
        assertEquals("F100001", ((DocumentBean) left.getData().getRows().get(0)).getId());
        assertTrue(Screens.texts(activity).contains("小学数学应用题练习100道"));
    }

    @Test
    public void aDownloadedDocumentIsRatedWithALabelAndAText() {
        Screens.login("13900000305");
        Screens.ask(cb -> HttpClientUtils.getFileDownUrl("F100004", 4, cb));
        MyDownloadHistoryActivity activity = Robolectric.buildActivity(MyDownloadHistoryActivity.class).setup().get();
        // Tapping 评价 on the downloaded row opens a dialog whose label list must fill to 5 entries
        // before one is chosen.
        Screens.await(() -> Screens.texts(activity).contains("评价"));
        Screens.click(activity, "评价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView labels = dialog.findViewById(R.id.rv_comment_label);
        Screens.await(() -> labels.getChildCount() == 5);
        labels.getChildAt(4).performClick(); // "资料过时", which no sample comment carries
        ((EditText) dialog.findViewById(R.id.ed_comment)).setText("讲得清楚");
        Screens.click(activity, "提交");
        // The row must turn to 已评价. The document's comments must then list the new text first, and
        // its labels must include the chosen one.
        Screens.await(() -> Screens.texts(activity).contains("已评价"));
        DocumentCommentResp comments = (DocumentCommentResp) Screens.ask(cb -> HttpClientUtils.getDocumentComments("F100004", cb));
        assertEquals("讲得清楚", comments.getData().getRows().get(0).getContent());
        CommentLableResp hot = (CommentLableResp) Screens.ask(cb -> HttpClientUtils.getCommentLabels("F100004", cb));
        assertTrue(hot.getData().stream().anyMatch(label -> label.getName().equals("资料过时")));
    }

    @Test
    public void collectionsListCollectedDocuments() {
        Screens.login("13900000303");
        // One document is collected before the screen opens and the second only afterwards, so the
        // second can appear only through the refresh.
        Screens.ask(cb -> HttpClientUtils.collectFile("F100007", cb));
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("年终工作总结范文"));
        assertTrue(Screens.texts(activity).contains("我的收藏"));
        assertTrue(Screens.texts(activity).contains("已全部加载"));
        // refreshed, the fully loaded list says so again
        Screens.ask(cb -> HttpClientUtils.collectFile("F100001", cb));
        Account.swipe(activity.findViewById(R.id.custom_view), 100, 400);
        Screens.await(() -> Screens.texts(activity).contains("小学数学应用题练习100道"));
        // After the refresh the footer must read 已全部加载 again, not the loading text.
        assertTrue(Screens.texts(activity).contains("已全部加载"));
        assertFalse(Screens.texts(activity).contains("正在加载…"));
    }

    @Test
    public void couponsListByStateAndUnfoldTheirUsageNotes() {
        Screens.login("13900000304");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("满10元减2元"));
        assertTrue(Screens.texts(activity).contains("付费文档8折"));
        // Usage notes start folded, so their text must be absent until 使用说明 is tapped.
        assertTrue(!Screens.texts(activity).contains("购买付费文档可用"));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab holds no coupons for this account and must show the empty-list message.
        Screens.await(() -> Screens.texts(activity).contains("你还没有优惠券哦"));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // The main looper is idled so the switch back to the first tab is processed before 使用说明 is
        // tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Screens.click(activity, "使用说明");
        assertTrue(Screens.texts(activity).contains("购买付费文档可用"));
    }
}
