/*
 * A dialog callback for confirming an unsubscribe. OK asks the subscribe core to unsubscribe from
 * the fragment's mAnchorUid, and cancel does nothing.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yymobile.core.CoreManager
import com.yymobile.core.subscribe.ISubscribeCore

class UnSubscribeConfirmListener(
    private val fragment: New1PersonPageFragment
) : OkCancelDialogListener {

    override fun onCancel() {
    }

    override fun onOk() {
     CoreManager.getCore(ISubscribeCore::class.java).unSubscribe(fragment.mAnchorUid)
}
}
