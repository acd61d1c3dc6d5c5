// Stand-in for the host's bus event sent after a replay was deleted.
package com.yy.mobile.plugin.main.events;

public class IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs {
    private final String progamId;

    public IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs(String progamId) {
        this.progamId = progamId;
    }

    public String getProgamId() {
        return progamId;
    }
}
