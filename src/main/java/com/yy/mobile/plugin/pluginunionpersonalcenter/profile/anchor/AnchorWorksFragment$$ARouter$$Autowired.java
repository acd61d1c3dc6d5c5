/*
 * Copies routing arguments from the fragment's argument bundle into its fields when inject is
 * called on it, after looking up the serialization service.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnchorWorksFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnchorWorksFragment substitute = (AnchorWorksFragment)target;
    // Each key falls back to the field's current value, so a missing key keeps the defaults of 0
    // and false.
    substitute.anchorUid = substitute.getArguments().getLong("extra_anchor_uid", substitute.anchorUid);
    substitute.isShopPagerPopupComponent = substitute.getArguments().getBoolean("IsShopPagerPopupComponent", substitute.isShopPagerPopupComponent);
  }
}
