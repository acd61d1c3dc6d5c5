/*
 * Declares the resource ids that each person page theme must supply, with the right-button
 * drawable allowed to be null.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface PersonPageTheme {

    @DrawableRes
    fun rightBtnRes(): Int?

    @ColorRes
    fun mainBgColor(): Int

    @ColorRes
    fun personPageTextColor(): Int

    @DrawableRes
    fun personPageSelector(): Int

    /**
     * Defaults to true, and VivoResource is the only shown implementation that overrides it.
     */
    fun showLiveStatus(): Boolean = true
}
