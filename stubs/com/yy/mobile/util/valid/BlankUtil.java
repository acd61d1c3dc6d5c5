// Stand-in for the host's blank check.
package com.yy.mobile.util.valid;

public class BlankUtil {
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
