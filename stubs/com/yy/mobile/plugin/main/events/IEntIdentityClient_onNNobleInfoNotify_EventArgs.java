// Stand-in for the host's bus event carrying a user's noble type (0 = none).
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class IEntIdentityClient_onNNobleInfoNotify_EventArgs {
    private final long uid;
    private final int type;
    private final int level;
    private final Map<String, String> extendsInfo;

    public IEntIdentityClient_onNNobleInfoNotify_EventArgs(long uid, int type, int level, Map<String, String> extendsInfo) {
        this.uid = uid;
        this.type = type;
        this.level = level;
        this.extendsInfo = extendsInfo;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public Map<String, String> getExtendsInfo() {
        return extendsInfo;
    }
}
