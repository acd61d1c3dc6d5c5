/*
 * Picks the PersonPageTheme for the running flavor by exact class match on Spdt.currentFlavor():
 * ANCHORVIVO gives VivoResource, LAOTIE gives LaotieResource, and any other flavor gives
 * MIResource.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.SpdtKeep

@SpdtKeep
class `PersonPageTheme$$SpdtFactory` : SpdtExpectToActualFactory<PersonPageTheme> {

    /**
     * The return type is nullable, but this never returns null because the final branch returns
     * MIResource unconditionally.
     */
    override fun create(): PersonPageTheme? {
        val flavorCls = Spdt.currentFlavor()::class.java
        if (flavorCls == ANCHORVIVO::class.java) {
            return VivoResource()
        }
        if (flavorCls == LAOTIE::class.java) {
            return LaotieResource()
        }
        return MIResource()
    }


}
