// Stand-in for the host's profile core interface: anchor profiles and fans.
package com.yymobile.core.profile;

public interface IProfileCore {
    /** Answers IProfileClient_onRequestProfile_EventArgs (and the entertainment grade, if any, as IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs). */
    void requestProfile(long uid);

    /** Answers IProfileClient_onQueryFansNum_EventArgs. */
    void queryFansNum(long uid);

    /** Answers IProfileClient_onQueryFansList_EventArgs. */
    void requestFansList(long uid);
}
