// Stand-in for the host's bus event carrying a user's entertainment grade.
package com.yy.mobile.plugin.main.events;

public class IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs {
    private final long uid;
    private final int grade;
    public IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs(long uid, int grade) {
        this.uid = uid;
        this.grade = grade;
    }
    public long getUid() {
        return uid;
    }
    public int getGrade() {
        return grade;
    }
}
