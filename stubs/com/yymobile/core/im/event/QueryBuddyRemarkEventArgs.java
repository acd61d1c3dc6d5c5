// Stand-in for the host's IM event carrying the logged-in user's remarks by friend uid.
package com.yymobile.core.im.event;

import java.util.Map;

public class QueryBuddyRemarkEventArgs {
    private final Map<Long, String> buddyRemarkList;

    public QueryBuddyRemarkEventArgs(Map<Long, String> buddyRemarkList) {
        this.buddyRemarkList = buddyRemarkList;
    }

    public Map<Long, String> getBuddyRemarkList() {
        return buddyRemarkList;
    }
}
