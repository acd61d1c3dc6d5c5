package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.view.View

import kotlin.jvm.functions.Function0

class New1PersonPageFragmentInitViewInlinedVisibleIf1(private val thisVisibleIf: View) : Function0<View> {

    /**
     * Makes the captured view visible and returns that same view for chaining.
     */
    override fun invoke(): View = thisVisibleIf.apply { visibility = View.VISIBLE }
}
