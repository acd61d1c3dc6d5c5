// Stand-in for the host's bus event carrying one page of an anchor's works (endflag 1 = last page), posted on the plug-in bus.
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.WorksInfo;
import java.util.List;

public class IAnchorWorksClient_onGetAnchorWorks_EventArgs {
    private final long anchorId;
    private final List<WorksInfo> works;
    private final int endflag;

    public IAnchorWorksClient_onGetAnchorWorks_EventArgs(long anchorId, List<WorksInfo> works, int endflag) {
        this.anchorId = anchorId;
        this.works = works;
        this.endflag = endflag;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public List<WorksInfo> getWorks() {
        return works;
    }

    public int getEndflag() {
        return endflag;
    }
}
