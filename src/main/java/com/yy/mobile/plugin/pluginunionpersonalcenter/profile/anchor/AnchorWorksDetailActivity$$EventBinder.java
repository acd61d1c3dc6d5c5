/*
 * Dispatches bus events to an AnchorWorksDetailActivity. bindEvent sets the activity as target
 * once and subscribes mProjectConsumer to three event types on the default RxBus.
 * projectEventConsume calls onRequestAnchorRePlayWorksSuccess, onRequestAnchorRePlayWorksNoData or
 * onDeleteMobileLiveReplaySuccess, depending on the event's type. The activity creates this binder
 * in onCreate and unbinds it in onDestroy.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yymobile.core.profile.RequestAnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.RequestAnchorRePlayWorksSuccessEvent;

public class AnchorWorksDetailActivity$$EventBinder extends EventProxy<AnchorWorksDetailActivity>
{
  public void projectEventConsume(Object eventArgs)
  {
    // Events are dropped while the invoke flag is false, which is the state before bindEvent sets
    // the target.
    if (!this.invoke.get()) {
      return;
    }
    if ((eventArgs instanceof RequestAnchorRePlayWorksSuccessEvent)) {
      ((AnchorWorksDetailActivity)this.target).onRequestAnchorRePlayWorksSuccess((RequestAnchorRePlayWorksSuccessEvent)eventArgs);
    }
    if ((eventArgs instanceof RequestAnchorRePlayWorksNoDataEvent)) {
      ((AnchorWorksDetailActivity)this.target).onRequestAnchorRePlayWorksNoData((RequestAnchorRePlayWorksNoDataEvent)eventArgs);
    }
    if ((eventArgs instanceof IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs)) {
      ((AnchorWorksDetailActivity)this.target).onDeleteMobileLiveReplaySuccess((IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs)eventArgs);
    }
  }
  
  public void bindEvent(AnchorWorksDetailActivity target)
  {
    // Only the first call while unbound stores the target and subscribes, so binding again neither
    // replaces the activity nor doubles the handler calls.
    if (this.invoke.compareAndSet(false, true))
    {
      this.target = target;
      this.mSniperDisposableList.add(RxBus.getDefault().register(RequestAnchorRePlayWorksSuccessEvent.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(RequestAnchorRePlayWorksNoDataEvent.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
    }
  }
}
