// Stand-in for the host's anchor label core: answers from HostData.labels, posts replies on the main looper.
package com.yymobile.core.anchortag;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLabelResponse_EventArgs;
import com.yymobile.core.HostData;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class HostAnchorTagCore implements IAnchorTagCore {
    @Override
    public void requestLabelData(long uid) {
        later(() -> {
            List<String> labels = HostData.labels.get(uid);
            post(new IAnchorTagClient_onAnchorLabelResponse_EventArgs(HostData.users.containsKey(uid) ? 0 : 1, uid,
                    new JSONArray(labels == null ? Collections.emptyList() : labels)));
        });
    }
}
