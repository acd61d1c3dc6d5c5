// Stand-in for the host's IM store action saving a friend's remark (answer: UpdateBuddyRemarkInfoEventArgs).
package com.yymobile.core.im.request;

public class UpdateUserRemarkAction {
    private final long uid;
    private final String remark;

    public UpdateUserRemarkAction(long uid, String remark) {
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
