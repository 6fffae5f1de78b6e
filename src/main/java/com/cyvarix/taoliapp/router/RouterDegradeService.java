/*
 * ARouter degrade service registered at /app/service/degrade. When a navigation's route cannot be
 * found, onLost only logs the context and postcard; a null postcard is ignored entirely. init just
 * logs the context it receives.
 */
package com.cyvarix.taoliapp.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.cyvarix.taoliapp.fx.common.util.LogHelper;

import bridge.LogTags;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/service/degrade")
public final class RouterDegradeService implements DegradeService {

    @Override
    public void init(@Nullable Context context) {
        LogHelper.logDebug("Router#DegradeService#init: context=" + context, null, false, false,
                LogTags.isEnabled());
    }

    @Override
    public void onLost(@Nullable Context context, @Nullable Postcard postcard) {
        if (postcard != null) {
            LogHelper.logDebug("Router#DegradeService#onLost: context=" + context + " - " + postcard, null, false,
                    false, LogTags.isEnabled());
        }
    }
}
