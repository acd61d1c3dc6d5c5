// Stand-in for the host's bus event carrying an artist-property set reply.
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class IArtistNameClient_onSetUserArtistPropRsp_EventArgs {
    private final long result;

    public IArtistNameClient_onSetUserArtistPropRsp_EventArgs(long result, Map<String, String> extendInfo) {
        this.result = result;
    }

    public long getResult() {
        return result;
    }

}
