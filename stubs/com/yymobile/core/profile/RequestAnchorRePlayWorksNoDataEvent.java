// Stand-in for the host's bus event saying an anchor has no replays of the asked category.
package com.yymobile.core.profile;

public class RequestAnchorRePlayWorksNoDataEvent {
    private final long anchorUid;

    public RequestAnchorRePlayWorksNoDataEvent(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getAnchorUid() {
        return anchorUid;
    }
}
