// Stand-in for the host's core base class: ent requests go to the stand-in server (a recorded list); replies arrive later on the main looper.
package com.yymobile.core;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseCore implements EventCompat {
    /** Every ent request sent, in order, and its marshalled body; a test answers by posting IEntClient_onReceive_EventArgs. */
    public static final List<IEntProtocol> sentRequests = new ArrayList<>();
    public static final List<byte[]> sentBodies = new ArrayList<>();
    private static Handler main;

    public void sendEntRequest(IEntProtocol protocol) {
        ByteString bs = new ByteString();
        protocol.toString(bs);
        synchronized (sentRequests) {
            sentRequests.add(protocol);
            sentBodies.add(bs.getBytes());
        }
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    /** Runs r later on the main looper, as a network reply would arrive. */
    public static synchronized void later(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    /** Posts the event on the default bus. */
    public static void post(Object event) {
        RxBus.getDefault().post(event);
    }
}
