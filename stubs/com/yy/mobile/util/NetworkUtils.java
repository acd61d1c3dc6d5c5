// Stand-in for the host's network check: a flag the host or a test sets (default: available).
package com.yy.mobile.util;

import android.content.Context;

public class NetworkUtils {
    private static volatile boolean available = true;

    public static boolean isNetworkAvailable(Context context) {
        return available;
    }

    public static void setNetworkAvailable(boolean value) {
        available = value;
    }
}
