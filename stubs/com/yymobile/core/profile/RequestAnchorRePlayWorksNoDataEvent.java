// Stand-in for the host's bus event saying an anchor has no replays of the asked category.
package com.yymobile.core.profile;

public class RequestAnchorRePlayWorksNoDataEvent {
    public RequestAnchorRePlayWorksNoDataEvent(long anchorUid) {
    }
}
