// Stand-in for the host's screen-size helper.
package com.yy.mobile.util;

import android.content.Context;

public class ResolutionUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
