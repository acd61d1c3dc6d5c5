/*
 * Copies route extras into a NewPersonPageActivity. inject casts its target, so passing any other
 * type throws ClassCastException.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPersonPageActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    NewPersonPageActivity substitute = (NewPersonPageActivity)target;
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    // The current mUid is the fallback value, so a missing extra leaves the field unchanged.
    substitute.mUid = substitute.getIntent().getLongExtra("extra_anchor_uid", substitute.mUid);
  }
}
