package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.yymobile.core.live.LiveCore.JoinChannelIntent

import kotlin.jvm.functions.Function0

internal class New1PersonPageFragmentInitView5Lambda2(
    private val sid: Long,
    private val ssid: Long,
    private val outer: New1PersonPageFragmentInitView5
) : Function0<Unit> {

    override fun invoke() {
    // The context is read when the join runs, not when this object was created.
    JoinChannelIntent.instance(sid, ssid).src("12004")
        .build().joinChannel(outer.fragment.context)
}
}
