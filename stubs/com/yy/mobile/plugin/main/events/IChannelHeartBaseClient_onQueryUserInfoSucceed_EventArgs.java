// Stand-in for the host's bus event carrying a user's entertainment grade.
package com.yy.mobile.plugin.main.events;

public class IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs {
    private final long uid;
    private final long ballot;
    private final long quota;
    private final int grade;
    private final long experience;
    private final long expToUpgrade;
    private final long totalExp;

    public IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs(long uid, long ballot, long quota, int grade, long experience, long expToUpgrade, long totalExp) {
        this.uid = uid;
        this.ballot = ballot;
        this.quota = quota;
        this.grade = grade;
        this.experience = experience;
        this.expToUpgrade = expToUpgrade;
        this.totalExp = totalExp;
    }

    public long getUid() {
        return uid;
    }

    public long getBallot() {
        return ballot;
    }

    public long getQuota() {
        return quota;
    }

    public int getGrade() {
        return grade;
    }

    public long getExperience() {
        return experience;
    }

    public long getExpToUpgrade() {
        return expToUpgrade;
    }

    public long getTotalExp() {
        return totalExp;
    }
}
