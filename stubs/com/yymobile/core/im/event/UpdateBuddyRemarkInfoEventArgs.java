// Stand-in for the host's IM event sent after a friend's remark was saved.
package com.yymobile.core.im.event;

public class UpdateBuddyRemarkInfoEventArgs {
    private final long uid;
    private final String remark;

    public UpdateBuddyRemarkInfoEventArgs(long uid, String remark) {
        this.uid = uid;
        this.remark = remark;
    }

    public long getUid() {
        return uid;
    }

    public String getRemark() {
        return remark;
    }
}
