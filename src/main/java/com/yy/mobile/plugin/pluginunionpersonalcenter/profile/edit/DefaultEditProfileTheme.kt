/*
 * Default edit-profile theme: every flag returns true, so hometown, description, id and room
 * number all show.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultEditProfileTheme : EditProfileUiTheme {

    override val hometownVisible: Boolean
        get() = true
    override val descriptionVisible: Boolean
        get() = true
    override val yyIdVisible: Boolean
        get() = true
    override val roomIdVisible: Boolean
        get() = true//房间号
}
