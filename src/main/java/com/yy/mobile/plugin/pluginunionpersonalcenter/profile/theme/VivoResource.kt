/*
 * Reuses the colors and selector of MIResource for the ANCHORVIVO flavor, adding a right-button
 * drawable and turning off live status.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.annotation.DrawableRes

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionpersonalcenter.R

@SpdtActual(ANCHORVIVO::class)
class VivoResource : MIResource(), PersonPageTheme {

    /**
     * Narrows the return type to a non-null Int, so this theme always supplies a drawable.
     */
    @DrawableRes
    override fun rightBtnRes(): Int = R.drawable.icon_more_normal

    override fun showLiveStatus(): Boolean = false

}
