// Stand-in for the host's identity helper: builds the true-love web card url.
package com.yymobile.core.noble;

import com.yymobile.core.UriProvider;

public class EntIdentity {
    public static final class WebEntry {
        public static String ture_love_new_web = UriProvider.HOST + "/truelove/index.html";
    }

    public static String appendTreasureUrlParams(String url, long anchorUid, long topSid, long subSid, long uid) {
        return url + (url.contains("?") ? "&" : "?") + "anchorUid=" + anchorUid + "&topSid=" + topSid
                + "&subSid=" + subSid + "&uid=" + uid;
    }
}
