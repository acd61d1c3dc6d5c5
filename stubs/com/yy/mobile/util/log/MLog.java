// Stand-in for the host's logger: android.util.Log, printf-style when arguments are given.
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {
    public static boolean isLogLevelAboveDebug() {
        return true;
    }

    public static void debug(Object tag, String msg, Object... args) {
        Log.d(tag(tag), fmt(msg, args));
    }

    public static void info(Object tag, String msg, Object... args) {
        Log.i(tag(tag), fmt(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(tag(tag), fmt(msg, args));
    }

    public static void error(Object tag, Throwable t) {
        Log.e(tag(tag), "", t);
    }

    public static void error(Object tag, String msg, Throwable t) {
        Log.e(tag(tag), msg, t);
    }

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
    }

    private static String fmt(String msg, Object... args) {
        try {
            return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
