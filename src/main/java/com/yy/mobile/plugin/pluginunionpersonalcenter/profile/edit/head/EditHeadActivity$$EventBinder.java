/*
 * Delivers portrait-upload results from the default RxBus to an EditHeadActivity. bindEvent
 * subscribes once, guarded by compareAndSet on invoke, and projectEventConsume calls
 * onUploadPortrait for matching events only while invoke is true.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IUserClient_onUploadPortrait_EventArgs;

/**
 * 事件处理器
 *
 */
public class EditHeadActivity$$EventBinder extends EventProxy<EditHeadActivity> {

    @SuppressWarnings("all")
    public void projectEventConsume(Object event){
        if(invoke.get()){
            if(event instanceof IUserClient_onUploadPortrait_EventArgs){
                target.onUploadPortrait((IUserClient_onUploadPortrait_EventArgs)event);
            }
        }
    }

    @Override
    public void bindEvent(EditHeadActivity target) {
        // A repeated bindEvent call finds invoke already true and adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onUploadPortrait_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
