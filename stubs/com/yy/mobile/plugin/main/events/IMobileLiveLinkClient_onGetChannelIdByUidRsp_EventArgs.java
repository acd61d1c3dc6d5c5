// Stand-in for the host's bus event carrying a user's room ids (result 0 = found).
package com.yy.mobile.plugin.main.events;

public class IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs {
    private final int result;
    private final long uid;
    private final long cid;
    private final long shortCid;

    public IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(int result, long uid, long cid, long shortCid) {
        this.result = result;
        this.uid = uid;
        this.cid = cid;
        this.shortCid = shortCid;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public long getCid() {
        return cid;
    }

    public long getShortCid() {
        return shortCid;
    }
}
