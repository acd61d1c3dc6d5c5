// Stand-in for the host's runtime-permission core: answers from a grant flag the host or a test sets (default: granted).
package com.yy.mobile.permission;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AndroidPermission {
    private static volatile boolean granted = true;
    public static List<String> lastRequested;

    public static void setGranted(boolean value) {
        granted = value;
    }

    public void checkPermission(Activity activity, List<String> permissions, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        lastRequested = permissions;
        Function0<Unit> answer = granted ? onGranted : onDenied;
        if (answer != null) answer.invoke();
    }
}
