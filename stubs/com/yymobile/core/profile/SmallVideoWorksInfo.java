// Stand-in for the host's model of a song video (worksType "1") or small video (worksType "2").
package com.yymobile.core.profile;

public class SmallVideoWorksInfo extends WorksInfo {
    public String snapshoturl = "";
    public String songname = "";
    public String resdesc = "";
    public String resourcetype = "";
    public String watchcount = "0";

    public SmallVideoWorksInfo() {
        worksType = "2";
    }
}
