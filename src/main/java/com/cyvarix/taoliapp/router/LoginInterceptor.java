/*
 * ARouter interceptor that blocks navigation to routes whose postcard extra is 1 while UserCenter
 * reports a logged-out user. In that case it opens the login route and passes along the blocked
 * route's full URL. Any other navigation continues.
 */
package com.cyvarix.taoliapp.router;

import app.route.AppRoutes;
import app.route.RouterExt;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.cyvarix.taoliapp.feat.router.Router;
import com.cyvarix.taoliapp.fx.common.util.LogHelper;

import app.prefs.UserCenter;

import bridge.LogTags;

import org.jetbrains.annotations.Nullable;

@Interceptor(priority = Router.InterceptorPriority.LOGIN)
public final class LoginInterceptor implements IInterceptor {

    @Override
    public void init(@Nullable Context context) {
        LogHelper.logDebug("Router#Interceptor#Login#init: context=" + context, null, false, false,
                LogTags.isEnabled());
    }

    @Override
    public void process(@Nullable Postcard postcard, @Nullable InterceptorCallback callback) {
        LogHelper.logDebug("Router#Interceptor#Login#process: path=" + (postcard != null ? postcard.getPath() : null)
                               + ", extra=" + (postcard != null ? postcard.getExtras() : null), null, false, false,
                LogTags.isEnabled());
        // Only an extra of exactly 1 is gated, and every other value passes even when logged out.
        // The interrupt is reported before the login route is opened, and with a null callback
        // nothing is reported or opened.
        if (postcard != null && postcard.getExtra() == 1 && callback != null && UserCenter.INSTANCE.isLoggedOut()) {
            callback.onInterrupt(new Exception("用户未登录"));

            // 重定向到登录页面
            AppRoutes.Auth.LoginRoutes.INSTANCE.navigate(null, -1, RouterExt.getFullUrl(postcard));
        } else if (callback != null) {
            callback.onContinue(postcard);
        }
    }
}
