/*
 * Bridges the RxBus to ProfileUserInfoRepo. Binding subscribes once to detail-user-info events.
 * While bound, each event of that type is forwarded to the repo's handler.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

class `ProfileUserInfoRepo$$EventBinder` : EventProxy<ProfileUserInfoRepo>() {
    override fun bindEvent(target: ProfileUserInfoRepo) {
        // The atomic compare-and-set makes only the first bind register a subscription; later
        // binds do nothing while the flag stays true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true).subscribe(mProjectConsumer)
            )
        }
    }

    override fun projectEventConsume(`object`: Any?) {
        // Events that arrive while the flag is false are ignored, and objects of other types are
        // skipped.
        if (invoke.get()) {
            if (`object` is IUserClient_onRequestDetailUserInfo_EventArgs) {
                target!!.onRequestDetailUserInfo(`object`)
            }
        }
    }
}
