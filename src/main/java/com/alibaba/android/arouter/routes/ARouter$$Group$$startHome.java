package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldara.home.provider.StartHomeProvide;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "startHome", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$startHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/startHome/Main", RouteMeta.build(RouteType.PROVIDER, StartHomeProvide.class, "/startHome/Main", "startHome", null, -1, -2147483648));
  }
}
