/*
 * Theme for the ANCHORVIVO flavor. All four optional edit-profile fields return false, so none of
 * them show.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual

/**
 * The annotation argument names the same flavor the factory compares against.
 */
@SpdtActual(ANCHORVIVO::class)
class LiteEditProfileTheme : EditProfileUiTheme {

    override val hometownVisible: Boolean
        get() =false
    override val descriptionVisible: Boolean
        get() =false
    override val yyIdVisible: Boolean
        get() =false
    override val roomIdVisible: Boolean
        get() = false

}
