/*
 * Declares the callback that receives an activity and FlutterBoost route options when a native
 * route is pushed.
 */
package com.cyvarix.taoliapp.fx.hybrid.boost;

import android.app.Activity;

import com.idlefish.flutterboost.FlutterBoostRouteOptions;

public interface PushNativeRouterDelegate {
    void pushNativeRoute(Activity activity, FlutterBoostRouteOptions options);
}
