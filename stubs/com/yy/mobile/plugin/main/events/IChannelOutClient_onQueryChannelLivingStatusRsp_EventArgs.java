// Stand-in for the host's bus event carrying channels' living state.
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs {
    private final int result;
    private final Map<String, Boolean> chanelLiveStatus;

    public IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs(int result, Map<String, Boolean> chanelLiveStatus) {
        this.result = result;
        this.chanelLiveStatus = chanelLiveStatus;
    }

    public int getResult() {
        return result;
    }

    public Map<String, Boolean> getChanelLiveStatus() {
        return chanelLiveStatus;
    }
}
