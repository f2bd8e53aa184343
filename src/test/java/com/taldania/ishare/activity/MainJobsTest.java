/*
 * Exercises MainActivity's start-time work under Robolectric: deep links in the "scheme" extra, a
 * push body forwarded by MipushTestActivity, the version-update dialogs and download, the beginner
 * guide, the daily notification prompt, the newbie gift on tab 2, and the double back press. Each
 * test builds activities through the main helper, then reads what was started through the started
 * helper, or what was shown through ShadowDialog. Preferences written inside a test decide which
 * prompts appear. The server's newest version is cleared before each test, so an update dialog
 * only appears where a test sets a version.
 */
package com.taldania.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.taldania.ishare.Screens;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.activity.mine.MyCollectionActivity;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.R;
import com.taldania.ishare.utils.PreferenceHelper;
import com.taldania.ishare.widget.DailyPopupDialog;
import com.taldania.ishare.widget.DownloadProgressDialog;
import com.taldania.ishare.widget.VersionUpdateDialog;


import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's own jobs, as the program starts it: links, push, update, beginner guide, gift, daily popup, back. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        // With no newest version, no update dialog shows up in tests that are not about updates.
        Screens.server().setNewestVersion(null, false);
    }

    /**
     * Builds, sets up and settles MainActivity with the given intent, so its start-time dialogs
     * and activity starts exist before the assertions.
     */
    private static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.settle();
        return main;
    }

    /** The screen of the given class that the activity started (null if none). */
    private static Intent started(Activity activity, Class<?> screen) {
        // Drains the started-activity queue until a matching component is found, and discards the
        // intents it passes. For example, if main started BeginnerGuideActivity and then
        // DocumentDetailsActivity, asking for DocumentDetailsActivity consumes both. A second call
        // then sees only later starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped instead of dereferenced.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private Intent link(String scheme) {
        // Links reach MainActivity as the string extra "scheme", not as intent data.
        return new Intent(app, MainActivity.class).putExtra("scheme", scheme);
    }

    @Test
    public void signedOutStartAsksForThePhoneStateThatTheManifestDeclares() throws Exception {
        // requestedPermissions of the last runtime request made by a fresh, signed-out start.
        String[] asked = shadowOf(main(new Intent(app, MainActivity.class))).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // GET_PERMISSIONS fills requestedPermissions from the manifest, and containsAll then
        // checks that every permission asked at runtime is declared.
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(java.util.Arrays.asList(declared).containsAll(java.util.Arrays.asList(asked)));
    }

    @Test
    public void deepLinksOpenDocumentTopicAndWebPage() {
        // A file link's id arrives as "fid": id=F100001 gives fid "F100001".
        Intent doc = started(main(link("ishare://file?id=F100001")), DocumentDetailsActivity.class);
        assertEquals("F100001", doc.getStringExtra("fid"));

        // A theme link's id arrives as "topicId": id=1002 gives "1002".
        Intent topic = started(main(link("ishare://theme?id=1002")), SpecialTopicActivity.class);
        assertEquals("1002", topic.getStringExtra("topicId"));

        // A plain URL under the server's base address opens WebViewActivity, carrying the whole
        // URL unchanged as "url".
        String page = Screens.server().baseUrl() + "web/customer-service.html";
        Intent web = started(main(link(page)), WebViewActivity.class);
        assertEquals(page, web.getStringExtra("url"));
    }

    @Test
    public void tappedPushOpensItsLinkThroughMain() {
        // The push body is JSON whose extra.custom field holds the link, here a theme link with id
        // 1001.
        Intent push = new Intent(app, MipushTestActivity.class).putExtra("body", "{\"extra\":{\"custom\":\"ishare://theme?id=1001\"}}");
        MipushTestActivity click = Robolectric.buildActivity(MipushTestActivity.class, push).setup().get();
        Intent toMain = started(click, MainActivity.class);
        assertTrue(click.isFinishing());
        // Starting MainActivity from the forwarded intent opens the topic, so the link survives
        // the hand-off as topicId "1001".
        Intent topic = started(main(toMain), SpecialTopicActivity.class);
        assertEquals("1001", topic.getStringExtra("topicId"));
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndInstalls() {
        PreferenceHelper.getInstance().putBoolean("is_agree_agreement", true);
        // The forced flag is true, and the expected file name later, ishare_v99.0.0.apk, is built
        // from this version string.
        Screens.server().setNewestVersion("99.0.0", true);
        // The download writes to external storage, so this permission is granted before
        // MainActivity starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Robolectric cannot bind a real service, so the downloader service's binder is registered
        // for its component, and a bindService call to that component then connects in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));

        MainActivity main = main(new Intent(app, MainActivity.class));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof VersionUpdateDialog && update.isShowing());
        // In a forced update the later button is not shown, so the dialog offers only the update
        // button.
        assertFalse(update.findViewById(R.id.version_later).isShown());
        update.findViewById(R.id.version_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog && progress.isShowing());

        Intent install = null;
        // Polls up to 300 times, moving the main looper clock 50 ms each time (15 s of simulated
        // time), until an ACTION_VIEW intent appears. Any other started intents are overwritten on
        // the way. If none appears, install is null or not a view intent, and the checks below
        // fail.
        for (int i = 0; i < 300 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            install = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's path is opened as a local file, and that file must hold the downloaded
        // bytes.
        File apk = new File(install.getData().getPath());
        assertEquals("ishare_v99.0.0.apk", apk.getName());
        assertTrue(apk.length() > 0);
        // The progress dialog must be closed once the install intent has been sent.
        assertFalse(progress.isShowing());
    }

    @Test
    public void optionalUpdateCanWaitAndNoNewerVersionShowsNothing() {
        PreferenceHelper.getInstance().putBoolean("is_agree_agreement", true);
        Screens.server().setNewestVersion("99.0.0", false);
        main(new Intent(app, MainActivity.class));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof VersionUpdateDialog);
        // In an optional update, the later button dismisses the dialog.
        update.findViewById(R.id.version_later).performClick();
        assertFalse(update.isShowing());

        // reset clears the latest dialog, so null below means the second start showed nothing.
        ShadowDialog.reset();
        Screens.server().setNewestVersion(null, false);
        main(new Intent(app, MainActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void beginnerGuideShowsOnceAndEndsWithItsLastButton() {
        MainActivity first = main(new Intent(app, MainActivity.class));
        // Nothing in this test stores the guide as seen beforehand, and the first start is
        // expected to open BeginnerGuideActivity.
        Intent guideIntent = started(first, BeginnerGuideActivity.class);
        BeginnerGuideActivity guide = Robolectric.buildActivity(BeginnerGuideActivity.class, guideIntent).setup().get();
        // Two next steps and then the final label: the guide has three pages.
        Screens.click(guide, "下一步");
        Screens.click(guide, "下一步");
        Screens.click(guide, "我知道了");
        assertTrue(guide.isFinishing());
        // 10000 is the result code the guide reports when its last button finishes it.
        assertEquals(10000, shadowOf(guide).getResultCode());

        MainActivity again = main(new Intent(app, MainActivity.class));
        // The second start opens no guide, so the first run left a lasting record in shared state.
        assertNull(started(again, BeginnerGuideActivity.class));
    }

    @Test
    public void notificationPromptShowsOnceADay() {
        // Marking the beginner guide as seen keeps it out of the way, and disabled notifications
        // are the condition for the prompt.
        PreferenceHelper.getInstance().putBoolean(ApiConfig.beginnerGuideKey, true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        main(new Intent(app, MainActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DailyPopupDialog);

        ShadowDialog.reset();
        // A second start on the same day shows no prompt.
        main(new Intent(app, MainActivity.class));
        assertNull(ShadowDialog.getLatestDialog());

        // Writing a past day under openNoticeKey brings the prompt back, so the key holds the last
        // day it showed, in the yyyy-MM-dd form written here.
        PreferenceHelper.getInstance().putString(ApiConfig.openNoticeKey, "2000-01-01");
        main(new Intent(app, MainActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DailyPopupDialog);
    }

    @Test
    public void newbieGiftIsClaimedOnceThenTheServerSaysItWasTaken() {
        Screens.login("13800001201");
        MainActivity main = main(new Intent(app, MainActivity.class));
        main.viewPager.setCurrentItem(2);
        Screens.await(() -> Screens.texts(main).contains("3选1"));
        // button_receive claims the gift; confirm_positive on the following dialog leads to
        // MyCollectionActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_receive).performClick();
        Screens.await(() -> Screens.texts(main).contains("在我的收藏中可查看已领取资料礼包"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        // the first of the gifts, the document 员工考勤统计表, is in my collection
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class, started(main, MyCollectionActivity.class)).setup().get();
        Screens.await(() -> Screens.texts(collection).contains("员工考勤统计表"));
        assertTrue(Screens.texts(collection).contains("员工考勤统计表"));

        // The gift flag lives on the device: a new install offers the gift again, and the server refuses a second claim.
        PreferenceHelper.getInstance().putBoolean(ApiConfig.newbieGiftsKey, false);
        ShadowDialog.reset();
        MainActivity again = main(new Intent(app, MainActivity.class));
        again.viewPager.setCurrentItem(2);
        Screens.await(() -> Screens.texts(again).contains("3选1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_receive).performClick();
        Screens.await(() -> Screens.texts(again).contains("你已领取过礼包啦"));
        assertTrue(Screens.texts(again).contains("在我的收藏中可查看已领取礼包"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = main(new Intent(app, MainActivity.class));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press follows with no clock advanced in between, and it finishes the
        // activity.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void newbieGiftDialogShowsTheGiftsAndTheArrowTurnsToTheNext() {
        Screens.login("13800001202");
        MainActivity main = main(new Intent(app, MainActivity.class));
        main.viewPager.setCurrentItem(2);
        Screens.await(() -> Screens.texts(main).contains("3选1"));
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(Screens.onScreen(gifts.findViewById(R.id.banner_gifts)));
        // On the first gift the left arrow is hidden; after one tap on the right arrow it shows.
        assertFalse(gifts.findViewById(R.id.banner_left).isShown());
        Screens.tap(gifts.findViewById(R.id.banner_right));
        assertTrue(gifts.findViewById(R.id.banner_left).isShown());
        Screens.tap(gifts.findViewById(R.id.button_receive));
        Screens.await(() -> Screens.texts(main).contains("在我的收藏中可查看已领取资料礼包"));
        assertTrue(Screens.texts(main).contains("在我的收藏中可查看已领取资料礼包"));
    }
}
