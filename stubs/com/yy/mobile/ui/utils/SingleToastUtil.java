// Stand-in for the host's single toast: one Android Toast at a time, on the application context.
package com.yy.mobile.ui.utils;

import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

public class SingleToastUtil {
    private static Toast toast;

    public static void showToast(String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
