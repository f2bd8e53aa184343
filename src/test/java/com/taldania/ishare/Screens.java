package com.taldania.ishare;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldania.ishare.api.HttpClientUtils;
import com.taldania.ishare.config.ApiConfig;
import com.taldania.ishare.config.UserSession;
import com.taldania.ishare.retrofit.bean.response.LoginResp;
import com.taldania.ishare.retrofit.bean.response.UserInfoResp;
import com.taldania.ishare.retrofit.bean.response.VerificationCodeResp;
import com.taldania.ishare.utils.PreferenceHelper;

import backend.StandInServer;

import h.k.e.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helpers: the stand-in back end on a free port with the app pointed at it, waiting for replies, and
 * the texts that a screen shows.
 */
public final class Screens {
    private static StandInServer server;
    private static Object application;

    private Screens() {
    }

    /**
     * The stand-in back end, started once on a free port of this machine, the app pointed at it.
     * Each test has a new application: the app's singletons made for an earlier one, and the screen an
     * earlier share left to ShareHelper, are dropped.
     */
    public static synchronized StandInServer server() {
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            dropRepliesOfEarlierTests();
            // screens of an earlier test stay registered for events; this test's screens get a bus of their own
            ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        }
        for (String[] single : new String[][]{{"com.taldania.ishare.utils.PreferenceHelper", "instance"},
                {"com.taldania.ishare.config.UserSession", "instance"},
                {"com.taldania.ishare.retrofit.bean.reader.DaoDbHelper", "sInstance"},
                {"com.taldania.ishare.retrofit.bean.reader.BookRepository", "sInstance"},
                {"com.taldania.ishare.utils.ShareHelper", "currentActivity"}}) {
            try {
                java.lang.reflect.Field field = Class.forName(single[0]).getDeclaredField(single[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // ToastUtils keeps its toast in a static field, which outlives the application of an earlier test.
        ReflectionHelpers.setStaticField(com.taldania.ishare.base.ToastUtils.class, "toast", null);
        ApiConfig.accessToken = UserSession.getInstance().getAccessToken();
        if (server == null) {
            server = StandInServer.start(0);
        }
        ApiConfig.setHost(server.baseUrl());
        return server;
    }

    /**
     * Replies to an earlier test's requests would land in this test's main looper, on screens of a
     * finished test: they are waited for and dropped.
     */
    private static void dropRepliesOfEarlierTests() {
        java.util.concurrent.ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(h.k.e.HttpExecutor.class, "executor");
        for (int i = 0; i < 250 && requests.getActiveCount() > 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ((android.os.Handler) ReflectionHelpers.getStaticField(h.k.e.HttpExecutor.class, "mainHandler")).removeCallbacksAndMessages(null);
    }

    /** The reply (bean or ApiException) of one request made as the program makes it. */
    public static Object ask(Consumer<Callback> request) {
        Object[] reply = new Object[1];
        request.accept(new Callback() {
            @Override
            public void onSuccess(Object obj, String tag) {
                reply[0] = obj;
            }

            @Override
            public void onFailure(Object obj, String tag) {
                reply[0] = obj;
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** Logs the number in by SMS code (a new account on first use) and keeps the session as the login screen does. */
    public static void login(String mobile) {
        server();
        String smsId = ((VerificationCodeResp) ask(cb -> HttpClientUtils.sendSms("86", mobile, "login", cb))).getData().getSmsId();
        String code = server.smsCode(mobile);
        LoginResp login = (LoginResp) ask(cb -> HttpClientUtils.loginByCode(code, "86", mobile, smsId, cb));
        ApiConfig.accessToken = login.getData().getAccess_token();
        UserSession.getInstance().saveAccessToken(ApiConfig.accessToken);
        PreferenceHelper.getInstance().putString(ApiConfig.loginTypeKey, "phone");
        UserSession.getInstance().saveUserInfo(((UserInfoResp) ask(HttpClientUtils::getUserCentreInfo)).getData());
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies arrive: at least 1.5 s, then until no request is under way and the main looper is idle. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        java.util.concurrent.ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(h.k.e.HttpExecutor.class, "executor");
        await(() -> System.currentTimeMillis() > end && requests.getActiveCount() == 0
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Clicks the activity's view with the id; ButterKnife's click guard is let go again on the main looper. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view (in the activity or a dialog above it) whose text is the given one. */
    public static void click(Activity activity, String text) {
        shown(activity, text).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the shown view whose text is the given one: it lands on whatever takes the touch there. */
    public static void tap(Activity activity, String text) {
        tap(shown(activity, text));
    }

    /** A finger's tap at the middle of the view. */
    public static void tap(View view) {
        press(view, 0);
    }

    /** A finger held at the middle of the view past the long-press timeout, then lifted. */
    public static void longPress(View view) {
        press(view, android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** Touch down at the middle of the view and up again, holdMillis of the screen's clock later, dispatched through its window. */
    private static void press(View view, long holdMillis) {
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the screen lays out what it shows first
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMillis > 0) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis));
        }
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + Math.max(holdMillis, 50), android.view.MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second of the screen's life: the clock runs on and a frame is drawn, so animated scrolls and drawers settle. */
    public static void frame(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view lies wholly within its window's screen, where a user sees and reaches it. */
    public static boolean onScreen(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()
                && seen.bottom <= view.getRootView().getHeight();
    }

    /** Whether view a lies wholly above view b in their window (a title row above the content). */
    public static boolean above(View a, View b) {
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        return p[1] + a.getHeight() <= q[1];
    }

    private static View shown(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown by the activity and by the dialogs open above it. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
