/*
 * Fills DubberDetailActivity's fields from its launching Intent. inject first looks up the
 * router's SerializationService, then copies the "dubber_id" extra into dubberId.
 */
package com.cyvarix.taoliapp.study.video.dubber;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DubberDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DubberDetailActivity substitute = (DubberDetailActivity)target;
    // If the Intent has no extras, or the extras lack "dubber_id", the field keeps its current
    // value, which is the empty string set in the activity.
    substitute.dubberId = substitute.getIntent().getExtras() == null ? substitute.dubberId : substitute.getIntent().getExtras().getString("dubber_id", substitute.dubberId);
  }
}
