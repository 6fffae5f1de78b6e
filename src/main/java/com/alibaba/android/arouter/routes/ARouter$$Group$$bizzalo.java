package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvarix.taoliapp.zalo.ZaloInjector;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "bizzalo", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$bizzalo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bizzalo/exporter/zalo", RouteMeta.build(RouteType.PROVIDER, ZaloInjector.class, "/bizzalo/exporter/zalo", "bizzalo", null, -1, -2147483648));
  }
}
