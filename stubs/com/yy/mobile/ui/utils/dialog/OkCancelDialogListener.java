// Stand-in for the host's dialog callback: the button the user pressed.
package com.yy.mobile.ui.utils.dialog;

public interface OkCancelDialogListener {
    void onCancel();

    void onOk();
}
