// Stand-in for the host's bus event carrying an artist-property set reply.
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class IArtistNameClient_onSetUserArtistPropRsp_EventArgs {
    private final long result;
    private final Map<String, String> extendInfo;

    public IArtistNameClient_onSetUserArtistPropRsp_EventArgs(long result, Map<String, String> extendInfo) {
        this.result = result;
        this.extendInfo = extendInfo;
    }

    public long getResult() {
        return result;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
