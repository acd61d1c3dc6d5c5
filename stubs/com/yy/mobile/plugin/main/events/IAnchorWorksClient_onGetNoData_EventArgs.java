// Stand-in for the host's bus event saying an anchor has no works, posted on the plug-in bus.
package com.yy.mobile.plugin.main.events;

public class IAnchorWorksClient_onGetNoData_EventArgs {
    private final long anchorId;

    public IAnchorWorksClient_onGetNoData_EventArgs(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return anchorId;
    }
}
