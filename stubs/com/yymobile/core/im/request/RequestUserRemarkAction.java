// Stand-in for the host's IM store action asking for the remarks (answer: QueryBuddyRemarkEventArgs).
package com.yymobile.core.im.request;

public class RequestUserRemarkAction {
    public RequestUserRemarkAction(long uid) {
    }
}
