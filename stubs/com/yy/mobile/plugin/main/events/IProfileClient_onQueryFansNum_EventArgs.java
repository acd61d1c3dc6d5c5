// Stand-in for the host's bus event carrying a user's fans count (result 0 = ok).
package com.yy.mobile.plugin.main.events;

public class IProfileClient_onQueryFansNum_EventArgs {
    private final int result;
    private final long uid;
    private final int fansNum;

    public IProfileClient_onQueryFansNum_EventArgs(int result, long uid, int fansNum) {
        this.result = result;
        this.uid = uid;
        this.fansNum = fansNum;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public int getFansNum() {
        return fansNum;
    }
}
