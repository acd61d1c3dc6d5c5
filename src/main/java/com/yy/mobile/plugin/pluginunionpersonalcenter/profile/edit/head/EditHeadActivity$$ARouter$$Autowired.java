/*
 * Fills EditHeadActivity.userInfo from its launch intent: the KEY_USER_INFO string extra is parsed
 * into a UserInfo with the SerializationService found through ARouter.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yymobile.core.user.UserInfo;

public class EditHeadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    EditHeadActivity substitute = (EditHeadActivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    if (null != serializationService) {
      UserInfo userInfoValue = (UserInfo) serializationService.parseObject(substitute.getIntent().getStringExtra(EditHeadActivity.KEY_USER_INFO), new TypeWrapper<UserInfo>(){}.getType());
      // A null parse result leaves userInfo at whatever value it already held.
      if (null != userInfoValue) {
        substitute.userInfo = userInfoValue;
      }
    } else {
      // Without a registered SerializationService nothing is parsed; the field is left untouched
      // and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'userInfo' in class 'EditHeadActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
