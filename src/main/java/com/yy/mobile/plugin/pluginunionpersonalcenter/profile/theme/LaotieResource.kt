/*
 * Gives the person page's resource ids for the LAOTIE flavor, and PersonPageTheme$$SpdtFactory
 * returns it when the current flavor class is LAOTIE.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionpersonalcenter.R

@SpdtActual(LAOTIE::class)
class LaotieResource : PersonPageTheme {
    /**
     * Null means this theme supplies no right-button drawable.
     */
    @DrawableRes
    override fun rightBtnRes(): Int? = null

    @ColorRes
    override fun mainBgColor(): Int = R.color.main_bg_color_lt

    /**
     * White text here, where MIResource uses black.
     */
    @ColorRes
    override fun personPageTextColor(): Int = R.color.white

    @DrawableRes
    override fun personPageSelector(): Int = R.drawable.mn_btn_yellow_person_page_selector
}
