/*
 * Routes bus events to a New1PersonPageFragment. bindEvent subscribes one shared consumer to nine
 * event types on the default RxBus. projectEventConsume then passes each incoming object to the
 * fragment handler that matches its type. The invoke flag controls both: it allows binding only
 * once, and events are handled only while it is true. The subscriptions are collected in
 * mSniperDisposableList so they can be disposed of together.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

class `New1PersonPageFragment$$EventBinder`: EventProxy<New1PersonPageFragment>() {
    /**
     * Each check is a separate if, so any object is tested against every type. An object of one
     * event type reaches only its own handler.
     */
    override fun projectEventConsume(arg: Any?) {
        // While invoke is false, incoming events are dropped without reaching the fragment.
        if (invoke.get()) {
            if (arg is IConnectivityClient_onConnectivityChange_EventArgs) {
                target!!.onConnectivityChange(arg)
            }
            if (arg is IUserClient_onRequestDetailUserInfo_EventArgs) {
                target!!.onRequestDetailUserInfo(arg)
            }
            if (arg is IEntIdentityClient_onNNobleInfoNotify_EventArgs) {
                target!!.onNNobleInfoNotify(arg)
            }
            if (arg is IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs) {
                target!!.onQueryUserInfoSucceed(arg)
            }
            if (arg is IProfileClient_onQueryFansNum_EventArgs) {
                target!!.onQueryFansNum(arg)
            }
            if (arg is IProfileClient_onRequestProfile_EventArgs) {
                target!!.onRequestProfile(arg)
            }
            if (arg is IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
                target!!.onGetChannelIdByUidRsp(arg)
            }
            if (arg is ISubscribeClient_onSubscribeResult_EventArgs) {
                target!!.onSubscribeResult(arg)
            }
            if (arg is ISubscribeClient_onUnSubscribeResult_EventArgs) {
                target!!.onUnSubscribeResult(arg)
            }
        }
    }
    override fun bindEvent(target: New1PersonPageFragment) {
        // compareAndSet turns any later bindEvent into a no-op. This keeps handlers from being
        // registered twice, and the first target stays bound.
        if(invoke.compareAndSet(false, true)){
            this.target = target
                // Each subscription feeds the same mProjectConsumer, so adding an event type needs
                // both a register line here and a matching branch in projectEventConsume.
                mSniperDisposableList.add(RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                // This one and the onSubscribeResult registration pass one boolean flag instead of
                // the two used elsewhere. Keep each argument list as it is when editing.
                mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNNobleInfoNotify_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onQueryFansNum_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs::class.java, true).subscribe(mProjectConsumer))
                mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
        }
    }

}
