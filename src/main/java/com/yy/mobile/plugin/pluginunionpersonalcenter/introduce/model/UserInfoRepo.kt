/*
 * Abstracts user-info lookup as a Single, with event bind and unbind hooks from EventCompat.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model

import com.yy.android.sniper.api.event.EventCompat
import com.yymobile.core.user.UserInfo

import io.reactivex.Single

interface UserInfoRepo : EventCompat {
    fun requestUserInfo(uid: Long): Single<UserInfo>
}
