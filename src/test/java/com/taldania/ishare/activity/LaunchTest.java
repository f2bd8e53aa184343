/*
 * Checks the launch path under Robolectric. GuideActivity shows its agreement text and stores
 * consent under "is_agree_agreement" when the agree label is clicked. After consent it starts no
 * activity and stays open, and when declined it finishes without storing consent. A separate test
 * builds MainActivity directly and pages its ViewPager through indices 0 to 3, checking each
 * fragment's class and that its view is shown.
 */
package com.taldania.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.fragment.CloudFileFragment;
import com.taldania.ishare.activity.fragment.DeskFragment;
import com.taldania.ishare.activity.fragment.FindPageFragment;
import com.taldania.ishare.activity.fragment.MeFragment;
import com.taldania.ishare.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The program's start: GuideActivity (consent, then the signing-certificate check that stays in
 * force) and, behind the check, MainActivity with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void server() {
        // Runs before every test, so each test starts with the server prepared through Screens.
        Screens.server();
    }

    @Test
    public void launcherAsksForConsentAndTheCertificateCheckStopsTheSplash() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(Screens.texts(guide).contains("服务协议和隐私政策"));
        Screens.click(guide, "同意");
        // Consent is read back right after the click, before settling, so the click itself must
        // write it.
        assertTrue(PreferenceHelper.getInstance().getBoolean("is_agree_agreement", false));
        Screens.settle();
        // Null here means nothing was started after settling; together with the not-finishing
        // check below, it shows the guide stays put.
        assertNull(Shadows.shadowOf(guide).getNextStartedActivity());
        assertTrue(!guide.isFinishing());
    }

    @Test
    public void decliningTheAgreementLeaves() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Screens.click(guide, "暂不使用");
        assertTrue(guide.isFinishing());
        // Reading back the default false shows that declining stored no consent.
        assertTrue(!PreferenceHelper.getInstance().getBoolean("is_agree_agreement", false));
    }

    @Test
    public void mainShowsFourTabsAndEachTabOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] tabs = {DeskFragment.class, CloudFileFragment.class, FindPageFragment.class, MeFragment.class};
        // tabs is in pager order, so index i of tabs must match index i of main.fragments.
        for (int i = 0; i < tabs.length; i++) {
            main.viewPager.setCurrentItem(i);
            Screens.settle();
            assertEquals(tabs[i], main.fragments.get(i).getClass());
            View view = main.fragments.get(i).getView();
            assertNotNull(view);
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window.
            assertTrue(view.isShown());
        }
    }
}
