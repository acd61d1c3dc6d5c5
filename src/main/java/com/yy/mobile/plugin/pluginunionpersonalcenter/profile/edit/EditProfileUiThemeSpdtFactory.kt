/*
 * Maps the running flavor to a theme: ANCHORVIVO gets LiteEditProfileTheme, and every other flavor
 * gets DefaultEditProfileTheme.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtKeep

@SpdtKeep
class `EditProfileUiTheme$$SpdtFactory`: SpdtExpectToActualFactory<EditProfileUiTheme> {
    override fun create(): EditProfileUiTheme? {
        val flavCls = Spdt.currentFlavor().javaClass
        // Exact class equality, so a subclass of ANCHORVIVO falls to the default. Both branches
        // return non-null.
        return if (flavCls == ANCHORVIVO::class.java){
            LiteEditProfileTheme()
        }else{
            DefaultEditProfileTheme()
        }
    }
}
