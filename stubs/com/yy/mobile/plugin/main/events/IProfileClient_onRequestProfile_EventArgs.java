// Stand-in for the host's bus event carrying an anchor profile (info null = unknown uid).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.EntUserInfo;

public class IProfileClient_onRequestProfile_EventArgs {
    private final EntUserInfo info;

    public IProfileClient_onRequestProfile_EventArgs(long uid, EntUserInfo info) {
        this.info = info;
    }

    public EntUserInfo getInfo() {
        return info;
    }
}
