// Stand-in for the host's plug-in launcher: runs the follow-up on the main looper as if the live plug-in had loaded.
package com.yy.mobile.plugin

import android.app.Activity
import android.os.Handler
import android.os.Looper

object PluginHelper {
    @JvmStatic
    fun gotoLivePlugin(activity: Activity, futureIntRel: (() -> Unit)?) {
        if (futureIntRel != null) Handler(Looper.getMainLooper()).post { futureIntRel.invoke() }
    }
}
