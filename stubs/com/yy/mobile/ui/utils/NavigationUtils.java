// Stand-in for the host's navigation: web pages open as ACTION_VIEW; replay playback is only recorded (tests read the fields).
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class NavigationUtils {
    public static String lastWebUrl;
    public static String lastReplayLiveId;
    public static long lastReplayUid;

    public static void toJSSupportedWebView(Activity activity, String url, String title) {
        lastWebUrl = url;
        if (activity != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title));
    }

    public static void toMobileLiveReplayWithTitle(Activity activity, String liveId, long uid, String videoUrl,
                                                   String imageUrl, String title, int path) {
        lastReplayLiveId = liveId;
        lastReplayUid = uid;
    }
}
