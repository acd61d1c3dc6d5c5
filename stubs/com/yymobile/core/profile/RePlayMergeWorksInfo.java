// Stand-in for the host's model of a group of replays of one kind (storeReason = the kind's bit, also the detail page's category).
package com.yymobile.core.profile;

public class RePlayMergeWorksInfo extends WorksInfo {
    public String imageUrl = "";
    public String storeReason = "0";
    public String maxScore = "0";

    public RePlayMergeWorksInfo() {
        worksType = "3";
    }

    /** Title of a replay kind, from its storeReason bits. */
    public static String getWorksTypeString(String storeReason) {
        int bits;
        try {
            bits = Integer.parseInt(storeReason);
        } catch (RuntimeException e) {
            return "回放";
        }
        if ((bits & 1 << 8) != 0) return "陪我";
        if ((bits & 1 << 10) != 0) return "吃货脸萌";
        if ((bits & 1 << 9) != 0) return "游戏回放";
        if ((bits & 1 << 11) != 0) return "挑战回放";
        return "回放";
    }
}
