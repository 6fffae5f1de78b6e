package com.cyvarix.taoliapp.permission;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * PermissionActivity's route parameters, as arouter-compiler writes them for its @Autowired fields
 * (RouterExt.injectActivity reaches this through ARouter's AutowiredService).
 */
public class PermissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PermissionActivity substitute = (PermissionActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
