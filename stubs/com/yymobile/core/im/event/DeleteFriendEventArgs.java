// Stand-in for the host's IM event sent after a friend was deleted.
package com.yymobile.core.im.event;

public class DeleteFriendEventArgs {
    private final long friendUid;

    public DeleteFriendEventArgs(long friendUid) {
        this.friendUid = friendUid;
    }

    public long getFriendUid() {
        return friendUid;
    }
}
