// Stand-in for FlutterBoost (com.idlefish.flutterboost): opens the pages FlutterBoost is asked for: native ones and Flutter ones.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
