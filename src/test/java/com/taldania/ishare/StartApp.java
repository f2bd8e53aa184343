/*
 * Walks through the app's start and prints what happens instead of asserting anything. It launches
 * GuideActivity with a launcher intent and clicks the consent label, then reports which activity
 * was started next, or that none was. It then builds MainActivity directly and pages through tabs
 * 0 to 3, printing each fragment's class and visible texts. This way the screens behind the guide
 * can be seen even when the guide does not move on.
 */
package com.taldania.ishare;

import android.app.Activity;
import android.content.Intent;

import com.taldania.ishare.activity.GuideActivity;
import com.taldania.ishare.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The README's start command: starts the stand-in back end, launches the app as Android would
 * (GuideActivity from the launcher), and prints what each screen shows and where the app went.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Screens.server();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Screens.settle();
        show("GuideActivity", guide);
        Screens.click(guide, "同意");
        Screens.settle();
        show("GuideActivity, agreement accepted", guide);
        // getNextStartedActivity gives null when the guide started nothing, and the message below
        // reports that case instead of reading a component.
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        System.out.println(next == null
                ? "-> stays on GuideActivity: the signing-certificate check does not pass under this build"
                : "-> " + next.getComponent().getClassName());

        System.out.println("\nBehind the check:");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // main.fragments.get(tab) needs at least four entries, or it throws
        // IndexOutOfBoundsException.
        for (int tab = 0; tab < 4; tab++) {
            main.viewPager.setCurrentItem(tab);
            Screens.settle();
            show("MainActivity, tab " + tab + " (" + main.fragments.get(tab).getClass().getSimpleName() + ")", main);
        }
    }

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen);
        for (String text : Screens.texts(activity)) {
            // Newlines inside a view's text become spaces, so each text prints on one indented
            // line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
