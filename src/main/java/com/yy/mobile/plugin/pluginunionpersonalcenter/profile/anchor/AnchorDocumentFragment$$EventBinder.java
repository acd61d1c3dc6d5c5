/*
 * Dispatches bus events to an AnchorDocumentFragment. bindEvent stores the fragment as target once
 * and subscribes mProjectConsumer to eleven event types on the default RxBus, keeping each
 * subscription in mSniperDisposableList. projectEventConsume takes an event object and returns at
 * once unless the invoke flag is set; otherwise it calls the fragment handler whose argument type
 * matches. Adding an event type needs both a registration in bindEvent and a matching branch in
 * projectEventConsume; with only one of them the event is either never subscribed or never
 * handled.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorTagClient_onAnchorLabelResponse_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAnchorFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;

public class AnchorDocumentFragment$$EventBinder extends EventProxy<AnchorDocumentFragment>
{
  public void projectEventConsume(Object eventArgs)
  {
    // The invoke flag stays false until bindEvent succeeds, so any event that arrives earlier is
    // dropped here instead of being cast onto a target that has not been set.
    if (!this.invoke.get()) {
      return;
    }
    // Each type check is a separate if, not an else-if, so an object that is an instance of
    // several listed types reaches every matching handler, in the order the checks appear; each
    // cast cannot fail because it only follows a true instanceof.
    if ((eventArgs instanceof IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onAnchorImpressionComponentDismiss((IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onQueryUserInfoSucceed((IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IAnchorTagClient_onAnchorLabelResponse_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onAnchorLabelResponse((IAnchorTagClient_onAnchorLabelResponse_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onGetChannelIdByUidRsp((IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onQueryChannelLivingStatusRsp((IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IAuthClient_onLogout_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onLogout((IAuthClient_onLogout_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IAuthClient_onLoginSucceed_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IProfileClient_onRequestProfile_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IUserClient_onRequestDetailUserInfo_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof IEntIdentityClient_onNNobleInfoNotify_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onNNobleInfoNotify((IEntIdentityClient_onNNobleInfoNotify_EventArgs)eventArgs);
    }
    if ((eventArgs instanceof ITrueLoveClient_onAnchorFansNum_EventArgs)) {
      ((AnchorDocumentFragment)this.target).onAnchorFansNum((ITrueLoveClient_onAnchorFansNum_EventArgs)eventArgs);
    }
  }
  
  public void bindEvent(AnchorDocumentFragment target)
  {
    // compareAndSet switches the flag from false to true only once, so a second bindEvent call
    // while bound is ignored: the first target is kept and no duplicate subscriptions are added.
    if (this.invoke.compareAndSet(false, true))
    {
      // The target is stored before any subscription is made, so an event delivered during
      // registration already finds it.
      this.target = target;
      // Nine registrations pass two true flags; the onAnchorLabelResponse and
      // onRequestDetailUserInfo ones pass only one, so they use a different register overload.
      // Every subscription feeds the same mProjectConsumer.
      this.mSniperDisposableList.add(RxBus.getDefault().register(IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IAnchorTagClient_onAnchorLabelResponse_EventArgs.class, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IChannelOutClient_onQueryChannelLivingStatusRsp_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNNobleInfoNotify_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(ITrueLoveClient_onAnchorFansNum_EventArgs.class, true, true).subscribe(this.mProjectConsumer));
    }
  }
}
