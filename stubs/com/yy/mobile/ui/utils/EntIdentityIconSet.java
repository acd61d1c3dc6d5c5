// Stand-in for the host's noble-level icon table: the host's icons are absent, so every level above 0 gets a framework star.
package com.yy.mobile.ui.utils;

public class EntIdentityIconSet {
    public static int getIconResId(int level, int size) {
        return level > 0 ? android.R.drawable.star_big_on : 0;
    }
}
