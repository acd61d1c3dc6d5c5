/*
 * Picks the PagerTabFactory implementation for the running flavor by comparing the class of
 * Spdt.currentFlavor() against ANCHORVIVO.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtKeep

@SpdtKeep
class `PagerTabFactory$$SpdtFactory` : SpdtExpectToActualFactory<PagerTabFactory> {
    override fun create(): PagerTabFactory? {
        // Classes are compared with ==, so a subclass of ANCHORVIVO does not match and gets the
        // default provider.
        val flavorCls = Spdt.currentFlavor()::class.java
        if (flavorCls == ANCHORVIVO::class.java) {
            return AnchorPagerTabProvider()
        }
        return DefaultPagerTabProvider()
    }
}
