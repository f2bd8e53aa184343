/*
 * Robolectric tests that build My account and feedback directly for a logged-in user. The account
 * test signs in first, then expects the balance it shows to be the signed-in value. The feedback
 * test expects a submit with no text to give only a toast and leave the screen open. Once a
 * category is picked and text entered, the screen must finish with a success toast.
 */
package com.taldania.ishare.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.mine.FeedbookActivity;
import com.taldania.ishare.activity.mine.MyAccountActivity;
import com.taldania.ishare.api.HttpClientUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My account and feedback, opened as the Me tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Test
    public void accountShowsTheBeanBalance() {
        Screens.login("13900000401");
        // The sign-in happens before the screen is built, so the balance it loads must already
        // read 0.25, the same value the Me tab header reaches after sign-in.
        Screens.ask(HttpClientUtils::signIn);
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("可用于兑换下载特权"));
        assertTrue(Screens.texts(activity).contains("0.25"));
    }

    @Test
    public void feedbackWithoutMessageIsRefusedAndWithOneIsSent() {
        Screens.login("13900000404");
        FeedbookActivity activity = Robolectric.buildActivity(FeedbookActivity.class).setup().get();
        Screens.await(() -> Screens.texts(activity).contains("支付问题"));
        Screens.click(activity, "提交");
        Screens.await(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must not close the screen, so the second attempt below still runs on
        // the same activity.
        assertTrue(!activity.isFinishing());
        Screens.click(activity, "支付问题");
        ((EditText) activity.findViewById(R.id.et_content)).setText("支付宝付款后订单仍是待支付");
        Screens.click(activity, "提交");
        Screens.await(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
