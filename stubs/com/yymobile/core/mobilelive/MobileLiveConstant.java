// Stand-in for the host's mobile live constants.
package com.yymobile.core.mobilelive;

public final class MobileLiveConstant {
    /** Where a replay was opened from: an anchor's person page. */
    public static final int TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO = 3;

    private MobileLiveConstant() {
    }
}
