// Stand-in for the host's IM store action asking for the remarks (answer: QueryBuddyRemarkEventArgs).
package com.yymobile.core.im.request;

public class RequestUserRemarkAction {
    private final long uid;

    public RequestUserRemarkAction(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
