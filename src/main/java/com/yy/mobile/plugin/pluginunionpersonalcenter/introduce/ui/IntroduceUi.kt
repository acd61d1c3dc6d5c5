/*
 * Lists the views a presenter fills in: the avatar image, the nickname text and the id text.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui

import android.widget.ImageView
import android.widget.TextView

interface IntroduceUi {

    val avatar: ImageView

    val nickName: TextView

    val yyId: TextView
}
