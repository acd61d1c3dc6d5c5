// Stand-in for the host's anchor profile model (room, sign channel, live state); Gson fills it by field name.
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;
    /** 0 = not an anchor. */
    public int userType;
    public long roomId;
    public long roomIdLong;
    public String signOwYY = "";
    public String signChLong = "";
    public String lastLiveTime = "";
    /** 1 = living now in channel topId / subId. */
    public int isLiving;
    public long topId;
    public long subId;

    @Override
    public String toString() {
        return "EntUserInfo{uid=" + uid + ", isLiving=" + isLiving + ", topId=" + topId + ", subId=" + subId + "}";
    }
}
