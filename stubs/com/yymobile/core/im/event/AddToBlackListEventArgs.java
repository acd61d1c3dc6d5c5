// Stand-in for the host's IM event sent after a user was blacklisted (resCode 200 = ok).
package com.yymobile.core.im.event;

public class AddToBlackListEventArgs {
    private final long uid;
    private final int resCode;

    public AddToBlackListEventArgs(long uid, int resCode) {
        this.uid = uid;
        this.resCode = resCode;
    }

    public long getUid() {
        return uid;
    }

    public int getResCode() {
        return resCode;
    }
}
