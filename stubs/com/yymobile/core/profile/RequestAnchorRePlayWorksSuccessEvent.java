// Stand-in for the host's bus event carrying one page of an anchor's replays of one category.
package com.yymobile.core.profile;

import java.util.List;

public class RequestAnchorRePlayWorksSuccessEvent {
    private final List<WorksInfo> works;
    private final boolean hasMore;

    public RequestAnchorRePlayWorksSuccessEvent(long anchorUid, List<WorksInfo> works, boolean hasMore) {
        this.works = works;
        this.hasMore = hasMore;
    }

    public List<WorksInfo> getWorks() {
        return works;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
