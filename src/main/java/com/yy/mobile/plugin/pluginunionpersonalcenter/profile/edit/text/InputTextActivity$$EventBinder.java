/*
 * Passes artist-property response events from the RxBus to an InputTextActivity. bindEvent stores
 * the target and subscribes, and projectEventConsume hands each matching event to the target's
 * onSetUserArtistPropRsp while the invoke flag is set.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;

public class InputTextActivity$$EventBinder extends EventProxy<InputTextActivity> {
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof IArtistNameClient_onSetUserArtistPropRsp_EventArgs) {
                target.onSetUserArtistPropRsp(((IArtistNameClient_onSetUserArtistPropRsp_EventArgs) event));
            }
        }
    }

    public void bindEvent(InputTextActivity target) {
        // compareAndSet turns a repeated bind into a no-op, so only one subscription is ever
        // added.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IArtistNameClient_onSetUserArtistPropRsp_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
