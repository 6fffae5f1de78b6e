package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cyvarix.taoliapp.user.learcollect.LearingCollectIxrotorWebActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of the group "web2", as ARouter's compiler writes them from the @Route classes; the
 * first commit holds only the group "app".
 */
public class ARouter$$Group$$web2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web2/learing_collect_index", RouteMeta.build(RouteType.ACTIVITY, LearingCollectIxrotorWebActivity.class, "/web2/learing_collect_index", "web2", new java.util.HashMap<String, Integer>() {{put("from", 8); put("url", 8); put("title", 8); }}, -1, -2147483648));
  }
}
