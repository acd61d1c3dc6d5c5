/*
 * Gives the default person page resource ids, returned by PersonPageTheme$$SpdtFactory for any
 * flavor other than ANCHORVIVO and LAOTIE.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionpersonalcenter.R

/**
 * Open so that VivoResource can inherit these colors and the selector and override only the right
 * button and the live-status flag.
 */
@SpdtActual
open class MIResource : PersonPageTheme {
    @DrawableRes
    override fun rightBtnRes(): Int? = null

    @ColorRes
    override fun mainBgColor(): Int = R.color.main_bg_color_mi

    @ColorRes
    override fun personPageTextColor(): Int = R.color.black

    @DrawableRes
    override fun personPageSelector(): Int = R.drawable.mn_btn_yellow_person_page_selector_mi
}
