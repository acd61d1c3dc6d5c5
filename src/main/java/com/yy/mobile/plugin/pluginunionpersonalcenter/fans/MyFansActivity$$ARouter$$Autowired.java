/*
 * Copies the "uid" long extra from the launching intent into MyFansActivity.uid.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    MyFansActivity substitute = (MyFansActivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The field's current value is the default, so a missing extra leaves uid unchanged.
    substitute.uid = substitute.getIntent().getLongExtra("uid", substitute.uid);
  }
}
