// Stand-in for the host's progress dialog description, shown by DialogLinkManager.showDialog.
package com.yy.mobile.ui.utils.dialog;

import android.content.DialogInterface;

public class ProgressDialog {
    final String text;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final DialogInterface.OnDismissListener onDismiss;

    public ProgressDialog(String text, boolean cancelable, boolean canceledOnTouchOutside, int layoutId,
                          DialogInterface.OnDismissListener onDismiss) {
        this.text = text;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.onDismiss = onDismiss;
    }
}
