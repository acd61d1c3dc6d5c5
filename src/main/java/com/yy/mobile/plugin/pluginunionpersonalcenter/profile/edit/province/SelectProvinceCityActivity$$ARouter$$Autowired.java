/*
 * Reads the "from" string extra from the intent that launched the given SelectProvinceCityActivity
 * and stores it in its mFrom field; when the extra is absent, the field keeps its current value.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectProvinceCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectProvinceCityActivity substitute = (SelectProvinceCityActivity)target;
    String fromValue = substitute.getIntent().getStringExtra("from");
    if (null != fromValue) {
      substitute.mFrom = fromValue;
    }
  }
}
