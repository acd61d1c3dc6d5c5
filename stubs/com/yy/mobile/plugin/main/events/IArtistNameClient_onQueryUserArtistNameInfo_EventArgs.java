// Stand-in for the host's bus event carrying an artist-name query reply.
package com.yy.mobile.plugin.main.events;

import java.util.Map;
import java.util.Vector;

public class IArtistNameClient_onQueryUserArtistNameInfo_EventArgs {
    private final long result;
    private final long uid;
    private final String artistName;
    private final long artistNameDate;

    public IArtistNameClient_onQueryUserArtistNameInfo_EventArgs(long result, long uid, String artistName, long artistNameDate, int artistStyle, Vector<String> styleList, String guild, Map<String, String> extendInfo) {
        this.result = result;
        this.uid = uid;
        this.artistName = artistName;
        this.artistNameDate = artistNameDate;
    }

    public long getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public String getArtistName() {
        return artistName;
    }

    public long getArtistNameDate() {
        return artistNameDate;
    }
}
