// Stand-in for the host's IM event sent after a friend's remark was saved.
package com.yymobile.core.im.event;

public class UpdateBuddyRemarkInfoEventArgs {
    private final String remark;

    public UpdateBuddyRemarkInfoEventArgs(long uid, String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
