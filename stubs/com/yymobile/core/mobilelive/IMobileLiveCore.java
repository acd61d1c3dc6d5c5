// Stand-in for the host's mobile live core interface.
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    /** Answers IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs. */
    void getChannelIdByUidReq(long uid);

    /** Deletes one of the logged-in user's replays; answers IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs. */
    void deleteMobileLiveReplay(String liveId);
}
