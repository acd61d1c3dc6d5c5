/*
 * Passes bus events to an ArtistNameImpl: bindEvent subscribes once to
 * IEntClient_onReceive_EventArgs on the default RxBus, and each event of that type that arrives
 * while binding is active is handed to the target's onReceive.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;

public class ArtistNameImpl$$EventBinder extends EventProxy<ArtistNameImpl> {
  public void projectEventConsume(Object event) {
    // invoke is set by bindEvent; while it is false, incoming events are dropped.
    if (!invoke.get()) return;
    if (event instanceof IEntClient_onReceive_EventArgs) {
      ((ArtistNameImpl)target).onReceive((IEntClient_onReceive_EventArgs)event);
    }
  }

  @Override
  public void bindEvent(ArtistNameImpl target) {
    // compareAndSet lets only the first bindEvent call subscribe, so repeated binding never
    // registers a second consumer.
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      mSniperDisposableList.add(RxBus.getDefault()
        .register(IEntClient_onReceive_EventArgs.class, true)
        .subscribe(mProjectConsumer));
    }
  }
}
