/*
 * Routes bus events to the fragment. bindEvent subscribes to the delete-replay event on the
 * default RxBus and to two works events on the plugin bus. The consume methods cast each event and
 * call the matching fragment handler. Delivery is gated by the shared invoke flag, and the
 * subscriptions are kept in mSniperDisposableList.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetAnchorWorks_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetNoData_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;

public class AnchorWorksFragment$$EventBinder extends EventProxy<AnchorWorksFragment> {
  @Override
  public void projectEventConsume(Object event){
    // Only the delete-replay event reaches this consumer, so one type check is enough here.
    if(invoke.get() && event instanceof IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs )
      ((AnchorWorksFragment) target).onDeleteMobileLiveReplaySuccess((IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs)event);
  }
  public void pluginEventConsume(Object event){
    if(invoke.get()){
      if(event instanceof IAnchorWorksClient_onGetAnchorWorks_EventArgs)
        ((AnchorWorksFragment) target).onGetAnchorWorks((IAnchorWorksClient_onGetAnchorWorks_EventArgs)event);
      if(event instanceof IAnchorWorksClient_onGetNoData_EventArgs)
        ((AnchorWorksFragment) target).onGetNoData((IAnchorWorksClient_onGetNoData_EventArgs)event);
    }
  }

  @Override
  public void bindEvent(AnchorWorksFragment target){
    // The compare-and-set means that calling bindEvent again while already bound adds no second
    // set of subscriptions.
    if(invoke.compareAndSet(false,true)){
      this.target=target;
      mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs.class, true,true).subscribe(mProjectConsumer));
      // If the plugin bus is missing or is not an RxBus, the two works events are not subscribed,
      // and only the delete event reaches the fragment.
      if(EventApi.getPluginBus("plugin_pluginunionmain")!= null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)
        mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(IAnchorWorksClient_onGetAnchorWorks_EventArgs.class, true).subscribe(mPluginConsumer));
      if(EventApi.getPluginBus("plugin_pluginunionmain")!= null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus)
        mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(IAnchorWorksClient_onGetNoData_EventArgs.class, true).subscribe(mPluginConsumer));
    }
  }
}
