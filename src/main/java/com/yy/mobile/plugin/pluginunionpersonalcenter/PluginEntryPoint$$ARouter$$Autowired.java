/*
 * Sets PluginEntryPoint's route initializer during ARouter injection. inject casts the target,
 * assigns it a new per-plugin route initializer, and looks up the serialization service from
 * ARouter.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$PluginInitalizer$$pluginunionpersonalcenter;

public class PluginEntryPoint$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    PluginEntryPoint substitute = (PluginEntryPoint)target;
    substitute.initalizer = new ARouter$$PluginInitalizer$$pluginunionpersonalcenter();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
  }
}
