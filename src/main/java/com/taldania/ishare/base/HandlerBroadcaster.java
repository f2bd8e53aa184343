/*
 * Process-wide registry of Handlers that fans messages out to all of them. The base activities and
 * fragments register their handler on create and remove it on destroy. Each broadcast call posts
 * to every handler registered at that moment, in registration order.
 */
package com.taldania.ishare.base;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Vector;

public class HandlerBroadcaster {
    private List<Handler> handlers;
    private static HandlerBroadcaster instance;

    private HandlerBroadcaster() {
        handlers = new Vector<>();
    }

    public static HandlerBroadcaster getInstance() {
        if (instance == null) {
            instance = new HandlerBroadcaster();
        }

        return instance;
    }

    public void unregister(Handler handler) {
        handlers.remove(handler);
    }

    public void register(Handler handler) {
        // Duplicates are not rejected. A handler added twice receives each broadcast twice and
        // needs two unregister calls to be removed.
        handlers.add(handler);
    }

    public void broadcastDelayed(Message msg, long delay) {
        for (Handler handler : handlers) {
            // Message.obtain(msg) makes a separate copy for each handler, because one Message can
            // sit in only one queue.
            handler.sendMessageDelayed(Message.obtain(msg), delay);
        }
    }

    public void broadcast(int what, Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        msg.what = what;
        broadcast(msg);
    }

    /**
     * The msg passed in is never queued itself, so the caller may reuse it.
     */
    public void broadcast(Message msg) {
        for (Handler handler : handlers) {
            handler.sendMessage(Message.obtain(msg));
        }
    }

    public void broadcastEmpty(int what) {
        for (Handler handler : handlers) {
            handler.sendEmptyMessage(what);
        }
    }

    public void broadcastEmptyDelayed(int what, long delay) {
        for (Handler handler : handlers) {
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }
}
