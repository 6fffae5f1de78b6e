package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity;
import com.cyvarix.taoliapp.feat.web.IxrotorWebFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "web", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/index", RouteMeta.build(RouteType.ACTIVITY, IxrotorWebActivity.class, "/web/index", "web", new java.util.HashMap<String, Integer>() {{put("from", 8); put("url", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/web/view", RouteMeta.build(RouteType.FRAGMENT, IxrotorWebFragment.class, "/web/view", "web", new java.util.HashMap<String, Integer>() {{put("url", 8); put("title", 8); }}, -1, -2147483648));
  }
}
