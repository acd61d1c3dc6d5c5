/*
 * Routes profile-related bus events to an EditProfileActivity. bindEvent stores the activity as
 * target and subscribes each of six event types on the default RxBus, keeping every subscription
 * in mSniperDisposableList. projectEventConsume then checks the runtime type of an incoming event
 * and calls the matching handler on the target. Handlers run only while the invoke flag is set.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestEditUser_EventArgs;

/**
 * 事件处理器
 *
 */
public class EditProfileActivity$$EventBinder extends EventProxy<EditProfileActivity> {

  @SuppressWarnings("all")
  public void projectEventConsume(Object event) {
    // Events that arrive while invoke is false are dropped without reaching the target.
    if (invoke.get()) {
      // The type checks are separate ifs, not else-if, so an object that matched several of these
      // types would reach each matching handler in turn.
      if (event instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
        target.onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs) event);
      }
      if (event instanceof IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) {
        target.onQueryUserArtistNameInfo((IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) event);
      }
      if (event instanceof IAuthClient_onModifyPwdKickOff_EventArgs) {
        target.onModifyPwdKickOff((IAuthClient_onModifyPwdKickOff_EventArgs) event);
      }
      if (event instanceof IProfileClient_onRequestProfile_EventArgs) {
        target.onRequestProfile((IProfileClient_onRequestProfile_EventArgs) event);
      }
      if (event instanceof IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
        target.onGetChannelIdByUidRsp((IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) event);
      }
      if (event instanceof IUserClient_onRequestEditUser_EventArgs) {
        target.onRequestEditUserRsp((IUserClient_onRequestEditUser_EventArgs) event);
      }
    }
  }

  @Override
  public void bindEvent(EditProfileActivity target) {
    // compareAndSet makes binding happen once: a second bindEvent call while invoke is already
    // true neither replaces target nor adds duplicate subscriptions.
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      // The two IUserClient event types are registered with two arguments while the other four
      // pass an extra true; keep each type's flags as they are when adding a registration.
      mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IArtistNameClient_onQueryUserArtistNameInfo_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onModifyPwdKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestEditUser_EventArgs.class, true).subscribe(mProjectConsumer));
    }
  }
}
