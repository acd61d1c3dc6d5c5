// Stand-in for the host's anchor works core interface (works tab and per-category replays, paged).
package com.yymobile.core.profile;

public interface IAnchorWorksCore {
    /** First page; answers IAnchorWorksClient_onGetAnchorWorks_EventArgs or _onGetNoData_ on the plug-in bus. */
    void requestAnchorWorks(long anchorUid);

    void requestAnchorWorksNextPage(long anchorUid);

    /** First page of replays whose storeReason has a bit of category (0 = all); answers RequestAnchorRePlayWorksSuccessEvent or ...NoDataEvent. */
    void requestAnchorRePlayWorks(long anchorUid, int category);

    void requestAnchorRePlayWorksNextPage(long anchorUid, int category);
}
