// Stand-in for the host's core base class: ent requests go to the stand-in server; its replies arrive later on the main looper.
package com.yymobile.core;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yymobile.core.ent.EntProtocolServer;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.IEntProtocol;

public abstract class AbstractBaseCore implements EventCompat {
    private static Handler main;

    public void sendEntRequest(IEntProtocol protocol) {
        ByteString bs = new ByteString();
        protocol.toString(bs);
        EntProtocolServer.Reply reply = EntProtocolServer.answer(protocol.getMaxType(), protocol.getMinType(), bs.getBytes());
        if (reply == null) return;
        later(() -> {
            // The host unpacks the answer into the message class that a plug-in registered for its types.
            IEntProtocol received = ProtosMapper.create(reply.maxType, reply.minType);
            if (received == null) return;
            received.unString(new ByteString(reply.body));
            post(new IEntClient_onReceive_EventArgs(received));
        });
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
