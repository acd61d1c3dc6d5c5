// Stand-in for the host's bus event carrying a user's fans with their anchor flags (1 = anchor) and auth levels by uid (result 0 = ok).
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.user.UserInfo;
import java.util.List;
import java.util.Map;

public class IProfileClient_onQueryFansList_EventArgs {
    private final long uid;
    private final int result;
    private final List<UserInfo> fans;
    private final Map<Long, Integer> anchorMap;
    private final Map<Long, Uint32> authVMap;

    public IProfileClient_onQueryFansList_EventArgs(long uid, int result, List<UserInfo> fans, Map<Long, Integer> anchorMap, Map<Long, Uint32> authVMap) {
        this.uid = uid;
        this.result = result;
        this.fans = fans;
        this.anchorMap = anchorMap;
        this.authVMap = authVMap;
    }

    public long getUid() {
        return uid;
    }

    public int getResult() {
        return result;
    }

    public List<UserInfo> getFans() {
        return fans;
    }

    public Map<Long, Integer> getAnchorMap() {
        return anchorMap;
    }

    public Map<Long, Uint32> getAuthVMap() {
        return authVMap;
    }
}
