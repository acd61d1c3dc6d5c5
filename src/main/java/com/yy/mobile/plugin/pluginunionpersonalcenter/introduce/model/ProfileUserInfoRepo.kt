/*
 * Turns the user core's bus-based detail lookup into a Single. requestUserInfo records the uid and
 * asks the core for details. The reply arrives later as a bus event through the generated binder
 * into onRequestDetailUserInfo. There it is pushed into a PublishSubject that the returned Single
 * waits on. onEventBind must run before requests, or replies never reach the subject.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserInfo

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ProfileUserInfoRepo @Inject constructor(
    private val core: IUserCore
) : UserInfoRepo {
    /**
     * A PublishSubject gives values only to current subscribers. A reply that arrives before the
     * caller subscribes to the returned Single is not kept. The subject is never completed, so
     * firstOrError just waits.
     */
    private val relay = PublishSubject.create<UserInfo>()

    /** 最近一次查询的 uid */
    private var requestUid: Long = 0

    private var mProfileUserInfoRepoSniperEventBinder: EventBinder<ProfileUserInfoRepo>? = null

    /**
     * The binder is created once and then reused; repeat calls go through the binder's own bind
     * guard.
     */
    override fun onEventBind() {
        if (mProfileUserInfoRepoSniperEventBinder == null) {
            mProfileUserInfoRepoSniperEventBinder = `ProfileUserInfoRepo$$EventBinder`()
        }
        mProfileUserInfoRepoSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mProfileUserInfoRepoSniperEventBinder?.unBindEvent()
    }

    override fun requestUserInfo(uid: Long): Single<UserInfo> {
        requestUid = uid
        core.requestDetailUserInfo(uid, false)
        // Each returned Single takes the next matching value. If uid 100 and then uid 200 are
        // requested, a reply for 100 is dropped, and a reply for 200 reaches both pending
        // subscribers.
        return relay.firstOrError()
    }

    @BusEvent
    fun onRequestDetailUserInfo(busEventArgs: IUserClient_onRequestDetailUserInfo_EventArgs) {
        val userInfo = busEventArgs.info
        // Filters out bus replies for other users, since every detail-info result goes through
        // this bus; an error reply (unknown uid) carries no info.
        if (userInfo?.userId == requestUid) {
            relay.onNext(userInfo)
        }
    }
}
