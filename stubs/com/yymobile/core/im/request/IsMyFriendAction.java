// Stand-in for the host's IM store action asking whether uid is the logged-in user's friend (answers Boolean).
package com.yymobile.core.im.request;

public class IsMyFriendAction {
    private final long uid;

    public IsMyFriendAction(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
