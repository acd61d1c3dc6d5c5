/*
 * Declares which optional fields the edit-profile screen shows; a factory picks one implementation
 * per flavor.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

import com.teldafen.mobile.spdt.annotation.SpdtExpect

 @SpdtExpect
interface EditProfileUiTheme {
    val hometownVisible:Boolean//家乡
    val descriptionVisible:Boolean//一句话
    val yyIdVisible:Boolean//yyid
    val roomIdVisible:Boolean//房间号
}
