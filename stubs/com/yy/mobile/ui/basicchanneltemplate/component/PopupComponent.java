// Stand-in for the host's popup component base: a support DialogFragment.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

public class PopupComponent extends DialogFragment {
}
