/*
 * Copies launch extras into AnchorWorksDetailActivity: anchor_uid is read as a long, with the
 * field's current value as the fallback, so a missing extra keeps 0; category is assigned only
 * when the string extra is present, and otherwise the field stays as it was.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnchorWorksDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    AnchorWorksDetailActivity substitute = (AnchorWorksDetailActivity) target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    substitute.anchorUid = substitute.getIntent().getLongExtra("anchor_uid",
        substitute.anchorUid);

    String tempValue = substitute.getIntent().getStringExtra("category");
    if (null != tempValue) {
      substitute.category = tempValue;
    }

  }
}
