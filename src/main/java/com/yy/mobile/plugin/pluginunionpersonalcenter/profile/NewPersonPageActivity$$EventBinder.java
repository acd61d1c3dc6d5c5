/*
 * Connects NewPersonPageActivity to the RxBus event for a password-change kick-off. bindEvent
 * subscribes, and projectEventConsume forwards matching events to the activity's handler.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;

public class NewPersonPageActivity$$EventBinder extends EventProxy<NewPersonPageActivity> {
    public void projectEventConsume(Object event) {
        // Events that arrive while the binder is not active are dropped.
        if (!invoke.get()) {
            return;
        }
        if (event instanceof IAuthClient_onModifyPwdKickOff_EventArgs) {
            ((NewPersonPageActivity) target).onModifyPwdKickOff(((IAuthClient_onModifyPwdKickOff_EventArgs) event));
            return;
        }
    }

    @Override
    public void bindEvent(NewPersonPageActivity target) {
        // compareAndSet ensures that calling bindEvent again registers no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onModifyPwdKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
