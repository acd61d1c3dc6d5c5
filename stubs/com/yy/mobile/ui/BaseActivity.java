// Stand-in for the host's base activity: router injection, network check with toast, dialogs, a main-looper handler.
package com.yy.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils;

public class BaseActivity extends FragmentActivity {
    public static final String NET_TOAST = "网络不给力，请检查网络设置";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DialogLinkManager dialogs;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        handleStatusBar();
    }

    /** Subclasses style the status bar here and return true. */
    protected boolean handleStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public boolean isResume() {
        return resumed;
    }

    public Context getContext() {
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    /** True when the network is up; otherwise shows a toast and returns false. */
    public boolean checkNetToast() {
        if (isNetworkAvailable()) return true;
        android.widget.Toast.makeText(this, NET_TOAST, android.widget.Toast.LENGTH_SHORT).show();
        return false;
    }

    public DialogLinkManager getDialogLinkManager() {
        if (dialogs == null) dialogs = new DialogLinkManager(this);
        return dialogs;
    }
}
