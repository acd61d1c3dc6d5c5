// Stand-in for the host's bus event carrying a user's noble type (0 = none).
package com.yy.mobile.plugin.main.events;

public class IEntIdentityClient_onNNobleInfoNotify_EventArgs {
    private final long uid;
    private final int type;
    public IEntIdentityClient_onNNobleInfoNotify_EventArgs(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }
    public long getUid() {
        return uid;
    }
    public int getType() {
        return type;
    }
}
