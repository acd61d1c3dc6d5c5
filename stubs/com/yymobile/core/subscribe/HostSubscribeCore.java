// Stand-in for the host's subscribe core: a subscription is the logged-in uid in HostData.fans of the anchor; replies on the main looper.
package com.yymobile.core.subscribe;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yymobile.core.HostData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class HostSubscribeCore implements ISubscribeCore {
    @Override
    public void subscribe(long anchorUid) {
        later(() -> {
            long me = LoginUtil.getUid();
            boolean ok = me != 0 && me != anchorUid && HostData.users.containsKey(anchorUid);
            if (ok) {
                List<Long> fans = HostData.fans.computeIfAbsent(anchorUid, k -> new ArrayList<>());
                if (!fans.contains(me)) fans.add(me);
            }
            post(new ISubscribeClient_onSubscribeResult_EventArgs(anchorUid, ok));
        });
    }

    @Override
    public void unSubscribe(long anchorUid) {
        later(() -> {
            long me = LoginUtil.getUid();
            boolean ok = me != 0 && HostData.users.containsKey(anchorUid);
            List<Long> fans = HostData.fans.get(anchorUid);
            if (ok && fans != null) fans.remove(me);
            post(new ISubscribeClient_onUnSubscribeResult_EventArgs(anchorUid, ok));
        });
    }

    @Override
    public Single<Boolean> querySubscribe(long anchorUid) {
        return Single.create(e -> later(() -> {
            List<Long> fans = HostData.fans.get(anchorUid);
            e.onSuccess(LoginUtil.getUid() != 0 && fans != null && fans.contains(LoginUtil.getUid()));
        }));
    }
}
