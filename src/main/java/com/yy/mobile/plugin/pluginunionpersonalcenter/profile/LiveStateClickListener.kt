/*
 * Handles a click on the anchor's live state. It acts only when anchor info is loaded and the
 * network check passes. It then picks a channel, opens the live plugin with a JoinChannelAction
 * for that channel and sends a statistic event carrying the anchor's uid.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.app.Activity
import android.view.View

import com.yy.mobile.plugin.PluginHelper
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticNewCore

internal class LiveStateClickListener(val fragment: New1PersonPageFragment) : View.OnClickListener {

    override fun onClick(it: View) {
    fragment.mAnchorInfo?.run {
        if (fragment.checkNetToast()) {
            MLog.info("New1PersonPageFragment", "onClick anchorInfo $this")
            // A live anchor uses topId/subId. Otherwise the first positive value among roomIdLong,
            // the parsed signChLong and the fragment's mSignChLong serves as both sid and ssid.
            // Example: not live, roomIdLong 0, signChLong "500" gives (500, 500).
            val channelInfo: Pair<Long, Long>? = if (isLiving == 1 || (fragment.isLivingState && topId > 0)) {
                topId to subId
            } else if (roomIdLong > 0 && !fragment.isLivingState) {
                roomIdLong to roomIdLong
            } else if (StringUtils.safeParseLong(signChLong) > 0 && !fragment.isLivingState) {
                StringUtils.safeParseLong(signChLong) to StringUtils.safeParseLong(signChLong)
            } else if (fragment.mSignChLong > 0 && !fragment.isLivingState) {
                fragment.mSignChLong to fragment.mSignChLong
            } else {
                null
            }
            channelInfo?.let { (sid, ssid) ->
                PluginHelper.gotoLivePlugin(fragment.context as Activity,
                        futureIntRel = JoinChannelAction(sid, ssid, this@LiveStateClickListener))
            }
            // The statistic is sent even when no channel was chosen.
            CoreManager.getCore(IHiidoStatisticNewCore::class.java).sendEventStatistic("10101", "0006", hashMapOf("key1" to "${uid}"))
        }
    }
}
}
