/*
 * A deferred action that builds a join-channel intent for sid and ssid, tagged with source
 * "12004", and joins through the context of the listener's fragment.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.yymobile.core.live.LiveCore.JoinChannelIntent

internal class JoinChannelAction(
    private val sid: Long,
    private val ssid: Long,
    private val outer: LiveStateClickListener
) : () -> Unit {

    override fun invoke() {
    JoinChannelIntent.instance(sid, ssid).src("12004")
        .build().joinChannel(outer.fragment.context)
}
}
