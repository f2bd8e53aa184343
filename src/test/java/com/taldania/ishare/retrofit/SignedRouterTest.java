/*
 * Sends the older layer's SMS request and catches its answer on the default EventBus. The test
 * waits for the first MessageEvent and expects type "login.sendSMS", code "209" and a non-empty
 * smsId. It also expects the server to hold a code for that number.
 */
package com.taldania.ishare.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.taldania.ishare.Screens;
import com.taldania.ishare.common.MessageEvent;
import com.taldania.ishare.retrofit.bean.VerificationCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older layer signs each router call (AppKeyUtils.Sign); the back end answers only a call
 * whose signature it can check.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedRouterTest {
    /**
     * Keeps every MessageEvent posted while it is registered, in arrival order.
     */
    public static class Events {
        final List<MessageEvent<?>> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent<?> event) {
            got.add(event);
        }
    }

    @Test
    public void signedSmsRequestIsAnsweredWithAnSmsId() {
        Screens.server();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            new OkhttpRequest().getVerificationCode("86", "13800000007", "4");
            Screens.await(() -> !events.got.isEmpty());
            assertEquals("login.sendSMS", events.got.get(0).getType());
            VerificationCode.DataBean data = (VerificationCode.DataBean) events.got.get(0).getData();
            assertEquals("209", data.getCode());
            assertFalse(data.getSmsId().isEmpty());
            assertNotNull(Screens.server().smsCode("13800000007"));
        } finally {
            // Unregistering in finally, even after a failed assertion, keeps this subscriber from
            // collecting later tests' events.
            EventBus.getDefault().unregister(events);
        }
    }
}
