// Stand-in for the host's bus event carrying an anchor's labels (result 0 = found).
package com.yy.mobile.plugin.main.events;

import org.json.JSONArray;

public class IAnchorTagClient_onAnchorLabelResponse_EventArgs {
    private final int result;
    private final long uid;
    private final JSONArray data;

    public IAnchorTagClient_onAnchorLabelResponse_EventArgs(int result, long uid, JSONArray data) {
        this.result = result;
        this.uid = uid;
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public JSONArray getData() {
        return data;
    }
}
