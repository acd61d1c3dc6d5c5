// Stand-in for the host's base fragment: router injection, network check with toast, dialogs.
package com.yy.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils;

public class BaseFragment extends Fragment {
    private DialogLinkManager dialogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    /** True when the network is up; otherwise shows a toast (if attached) and returns false. */
    public boolean checkNetToast() {
        if (isNetworkAvailable()) return true;
        if (getContext() != null) {
            android.widget.Toast.makeText(getContext(), BaseActivity.NET_TOAST, android.widget.Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public boolean checkActivityValid() {
        Activity a = getActivity();
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    public DialogLinkManager getDialogLinkManager() {
        if (dialogs == null) dialogs = new DialogLinkManager(getActivity());
        return dialogs;
    }

    public DialogLinkManager getLinkDialogManager() {
        return getDialogLinkManager();
    }
}
