// Stand-in for the host's IM event sent after the user's portrait changed (icons by size).
package com.yymobile.core.im.event;

import java.util.Map;

public class UpdatePortraitEventArgs {
    private final long uid;
    private final Map<String, String> icons;

    public UpdatePortraitEventArgs(long uid, Map<String, String> icons) {
        this.uid = uid;
        this.icons = icons;
    }

    public long getUid() {
        return uid;
    }

    public Map<String, String> getIcons() {
        return icons;
    }
}
