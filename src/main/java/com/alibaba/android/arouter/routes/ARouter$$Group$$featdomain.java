package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvarix.taoliapp.feat.domain.remote.okhttp.NetworkInjector;
import com.cyvarix.taoliapp.feat.domain.remote.okhttp.OkHttpInterceptorInjector;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "featdomain", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$featdomain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/featdomain/exporter/network-interceptor", RouteMeta.build(RouteType.PROVIDER, NetworkInjector.class, "/featdomain/exporter/network-interceptor", "featdomain", null, -1, -2147483648));
    atlas.put("/featdomain/exporter/okhttp-interceptor", RouteMeta.build(RouteType.PROVIDER, OkHttpInterceptorInjector.class, "/featdomain/exporter/okhttp-interceptor", "featdomain", null, -1, -2147483648));
  }
}
