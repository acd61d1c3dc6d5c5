// Stand-in for the host's base model of an anchor's work; worksType "0" replay, "1"/"2" song / small video, "3" merged replays.
package com.yymobile.core.profile;

public class WorksInfo {
    public String worksType = "";
    /** Height / width of the cover. */
    public double dpi = 1.0;
}
