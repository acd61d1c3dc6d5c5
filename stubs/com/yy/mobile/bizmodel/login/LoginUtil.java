// Stand-in for the host's sign-in state: the host sets the logged-in uid (0 = nobody).
package com.yy.mobile.bizmodel.login;

import android.content.Context;

public final class LoginUtil {
    private static volatile long uid;

    private LoginUtil() {
    }

    public static void setUid(long loggedInUid) {
        uid = loggedInUid;
    }

    public static long getUid() {
        return uid;
    }

    public static boolean isLogined() {
        return uid != 0;
    }

    /** True when logged in; otherwise the host would show its login page, which this stand-in does not have. */
    public static boolean checkLoginStatus(Context context) {
        return isLogined();
    }
}
