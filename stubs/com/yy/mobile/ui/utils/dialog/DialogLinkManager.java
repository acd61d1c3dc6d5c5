// Stand-in for the host's dialog manager: one Android AlertDialog at a time.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogLinkManager {
    private final Context context;
    private AlertDialog dialog;
    private boolean progress;

    public DialogLinkManager(Context context) {
        this.context = context;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        progress = false;
    }

    public void hideProgressDialog() {
        if (progress) dismissDialog();
    }

    public void showDialog(ProgressDialog p) {
        show(new AlertDialog.Builder(context).setMessage(p.text).setCancelable(p.cancelable)
                .setOnDismissListener(p.onDismiss), p.canceledOnTouchOutside);
        progress = true;
    }

    public void showOkCancelDialog(CharSequence message, CharSequence okText, CharSequence cancelText,
                                   boolean cancelable, final OkCancelDialogListener l) {
        show(new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, (d, w) -> { if (l != null) l.onOk(); })
                .setNegativeButton(cancelText, (d, w) -> { if (l != null) l.onCancel(); }), cancelable);
    }

    /** A dialog with a title, a message and one OK button; the listener's onOk runs on OK. */
    public void showTitleAndMessageOkDialog(CharSequence title, CharSequence message, boolean cancelable,
                                            boolean canceledOnTouchOutside, final OkCancelDialogListener l) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("确定", (d, w) -> { if (l != null) l.onOk(); }), canceledOnTouchOutside);
    }

    private void show(AlertDialog.Builder b, boolean canceledOnTouchOutside) {
        dismissDialog();
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
