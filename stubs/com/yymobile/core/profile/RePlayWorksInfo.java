// Stand-in for the host's model of a live replay (storeReason: decimal bit set of the replay's kind).
package com.yymobile.core.profile;

public class RePlayWorksInfo extends WorksInfo {
    public String liveId = "";
    public String uid = "";
    public String title = "";
    public String snapshot = "";
    public String imageUrl = "";
    public String videoUrl = "";
    public String storeReason;
    public String vr = "0";
    public long count;

    public RePlayWorksInfo() {
        worksType = "0";
    }

    public static boolean strIsNum(String s) {
        return s != null && s.matches("\\d+");
    }
}
