// Stand-in for the host's user core interface, as the plug-in calls it.
package com.yymobile.core.user;

public interface IUserCore {
    /** Answers IUserClient_onRequestDetailUserInfo_EventArgs (info null, error set for an unknown uid); uid 0 gets no answer. */
    void requestDetailUserInfo(long uid, boolean isForce);

    /** The cached user, or null; a copy, so changing it changes nothing stored. */
    UserInfo getCacheUserInfoByUid(long uid);

    /** Uploads the logged-in user's portrait; answers IUserClient_onUploadPortrait_EventArgs. */
    void reqUploadPortrait(String clipPath, UserInfo info);

    /** Saves the logged-in user's edited fields; answers IUserClient_onRequestEditUser_EventArgs. */
    void requestEditUser(UserInfo info);
}
