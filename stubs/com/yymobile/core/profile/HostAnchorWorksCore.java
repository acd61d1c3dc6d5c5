// Stand-in for the host's anchor works core: pages HostData.works, posts replies on the main looper.
package com.yymobile.core.profile;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetAnchorWorks_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetNoData_EventArgs;
import com.yymobile.core.HostData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostAnchorWorksCore implements IAnchorWorksCore {
    /** Next page to send, by anchor (works) and by anchor:category (replays). */
    private final Map<String, Integer> pages = new HashMap<>();

    @Override
    public void requestAnchorWorks(long anchorUid) {
        sendWorks(anchorUid, turn("" + anchorUid, true));
    }

    @Override
    public void requestAnchorWorksNextPage(long anchorUid) {
        sendWorks(anchorUid, turn("" + anchorUid, false));
    }

    @Override
    public void requestAnchorRePlayWorks(long anchorUid, int category) {
        sendReplays(anchorUid, category, turn(anchorUid + ":" + category, true));
    }

    @Override
    public void requestAnchorRePlayWorksNextPage(long anchorUid, int category) {
        sendReplays(anchorUid, category, turn(anchorUid + ":" + category, false));
    }

    private synchronized int turn(String key, boolean first) {
        int page = first || !pages.containsKey(key) ? 0 : pages.get(key);
        pages.put(key, page + 1);
        return page;
    }

    private void sendWorks(long uid, int page) {
        later(() -> {
            List<WorksInfo> all = works(uid, -1);
            int from = Math.min(all.size(), page * HostData.pageSize);
            int to = Math.min(all.size(), from + HostData.pageSize);
            EventApi.getPluginBus("plugin_pluginunionmain").post(all.isEmpty()
                    ? new IAnchorWorksClient_onGetNoData_EventArgs(uid)
                    : new IAnchorWorksClient_onGetAnchorWorks_EventArgs(uid, new ArrayList<>(all.subList(from, to)), to >= all.size() ? 1 : 0));
        });
    }

    private void sendReplays(long uid, int category, int page) {
        later(() -> {
            List<WorksInfo> all = works(uid, category);
            int from = Math.min(all.size(), page * HostData.pageSize);
            int to = Math.min(all.size(), from + HostData.pageSize);
            post(all.isEmpty() ? new RequestAnchorRePlayWorksNoDataEvent(uid)
                    : new RequestAnchorRePlayWorksSuccessEvent(uid, new ArrayList<>(all.subList(from, to)), to < all.size()));
        });
    }

    /** Copies of uid's works, or (category >= 0) of its replays having a bit of category (0 = all replays). */
    private static List<WorksInfo> works(long uid, int category) {
        List<WorksInfo> out = new ArrayList<>();
        List<WorksInfo> all = HostData.works.containsKey(uid) ? HostData.works.get(uid) : Collections.<WorksInfo>emptyList();
        for (WorksInfo w : all) {
            if (category < 0) {
                out.add(HostData.copy(w));
            } else if (w instanceof RePlayWorksInfo) {
                String reason = ((RePlayWorksInfo) w).storeReason;
                int bits = reason == null || !reason.matches("\\d+") ? 0 : Integer.parseInt(reason);
                if (category == 0 || (bits & category) != 0) out.add(HostData.copy(w));
            }
        }
        return out;
    }
}
