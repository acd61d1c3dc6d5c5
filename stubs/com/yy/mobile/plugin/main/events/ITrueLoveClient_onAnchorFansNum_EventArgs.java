// Stand-in for the host's bus event carrying an anchor's true-love fans count.
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class ITrueLoveClient_onAnchorFansNum_EventArgs {
    private final int result;
    private final long anchorId;
    private final int num;
    private final Map<String, String> extendInfo;

    public ITrueLoveClient_onAnchorFansNum_EventArgs(int result, long anchorId, int num, Map<String, String> extendInfo) {
        this.result = result;
        this.anchorId = anchorId;
        this.num = num;
        this.extendInfo = extendInfo;
    }

    public int getResult() {
        return result;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public int getNum() {
        return num;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
