/*
 * Robolectric tests that reach My info and About through the Settings screen, each starting from
 * the signed-out state set by signedOut(). The nickname test logs in by SMS and moves from screen
 * to screen with next() from LoginJobsTest. It saves a new name on the edit screen and expects
 * that name both on the resumed My info screen and on a newly opened one. The About test pins a
 * phone-sized configuration, so the title bar layout and the version line can be checked against
 * the manifest.
 */
package com.taldania.ishare.login;

import static com.taldania.ishare.login.LoginJobsTest.next;
import static com.taldania.ishare.login.LoginJobsTest.signedOut;
import static com.taldania.ishare.login.LoginJobsTest.smsLogin;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.taldania.ishare.R;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.mine.AboutActivity;
import com.taldania.ishare.activity.mine.MyInfoActivity;
import com.taldania.ishare.activity.mine.SettingActivity;
import com.taldania.ishare.actvity.EditNickActivity;
import com.taldania.ishare.config.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My info and about, opened from Settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoJobsTest {

    @Before
    public void startServer() {
        signedOut();
    }

    @Test
    public void changeTheNicknameFromMyInfo() {
        smsLogin("13800138051");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(settings, R.id.rl_myinfo);
        ActivityController<MyInfoActivity> myInfo = next(settings, MyInfoActivity.class);
        // The name the session holds right after login is the baseline that My info must show
        // before any edit.
        String nick = UserSession.getInstance().getUserInfo().getNickName();
        assertTrue(Screens.texts(myInfo.get()).contains(nick));

        Screens.click(myInfo.get(), R.id.rl_my_info_nick);
        EditNickActivity edit = next(myInfo.get(), EditNickActivity.class).get();
        ((EditText) edit.findViewById(R.id.ed_nick)).setText("新的昵称");
        Screens.click(edit, "保存");
        Screens.await(edit::isFinishing);
        // Saving finishes the edit screen. My info is then paused and resumed, as when the user
        // returns to it, before its texts are checked for the new name.
        myInfo.pause().resume();
        assertTrue(Screens.texts(myInfo.get()).contains("新的昵称"));
        // opened again, My info shows the new name
        myInfo.pause().stop().destroy();
        // Settings stays alive, so tapping its row again builds a new My info, which must show the
        // saved name.
        Screens.click(settings, R.id.rl_myinfo);
        assertTrue(Screens.texts(next(settings, MyInfoActivity.class).get()).contains("新的昵称"));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void aboutShowsVersionAndTitle() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(settings, R.id.rl_about);
        AboutActivity about = next(settings, AboutActivity.class).get();
        assertTrue(Screens.texts(about).contains("关于ishare"));
        Screens.frame(about);
        // Screens.frame runs first so the views have positions. At this 360dp width the back arrow
        // must not be placed above the title.
        assertFalse(Screens.above(about.findViewById(R.id.layout_title_iv_back), about.findViewById(R.id.layout_title_tv_title)));
        // This fixed text and the manifest check below must agree: the line is 版本 V followed by
        // versionName, so versionName is expected to be 1.1.0.
        assertTrue(Screens.texts(about).contains("版本 V1.1.0"));
        // the manifest carries the version that the app states
        assertTrue(Screens.texts(about).contains("版本 V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName));
    }
}
