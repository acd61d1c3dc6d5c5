// Stand-in for the host's live plug-in core and proxy (the live plug-in is not loaded): noble info from HostData.nobles, replies on the main looper.
package com.yymobile.core.mobilelive;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yymobile.core.HostData;
import com.yymobile.core.Proxy.ILivePluginProxy;


public class HostLivePlugin implements ILivePluginCore, ILivePluginProxy {
    @Override
    public ITreasureNewMainEntrance getTreasureNewMainEntranceInstance() {
        return null;
    }

    @Override
    public Object operatorByCmd(String cmd, Object... args) {
        if ("cmdQueryUserNobleInfo".equals(cmd) && args.length > 0 && args[0] instanceof Long) {
            long uid = (Long) args[0];
            later(() -> {
                Integer type = HostData.nobles.get(uid);
                post(new IEntIdentityClient_onNNobleInfoNotify_EventArgs(uid, type == null ? 0 : type));
            });
        }
        return null;
    }

    @Override
    public String object2string(String cmd) {
        return "cmdGetVulgarTag".equals(cmd) ? "1000" : "";
    }
}
