// Stand-in for the host's progress dialog that hides itself after a timeout (an Android AlertDialog).
package com.yy.mobile.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TimeOutProgressDialog {
    private final Context context;
    private final String text;
    private final long timeoutMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::hideProcessProgress;
    private AlertDialog dialog;

    public TimeOutProgressDialog(Context context, String text, long timeoutMs) {
        this.context = context;
        this.text = text;
        this.timeoutMs = timeoutMs;
    }

    public void showProcessProgress() {
        hideProcessProgress();
        dialog = new AlertDialog.Builder(context).setMessage(text).setCancelable(false).show();
        handler.postDelayed(hide, timeoutMs);
    }

    public void hideProcessProgress() {
        handler.removeCallbacks(hide);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
