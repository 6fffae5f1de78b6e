/*
 * Web activity registered at the feedback route; injectUrl supplies the page address by asking
 * FeedbackManager for its live URL on each call.
 */
package com.cyvarix.taoliapp.settings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity;
import com.cyvarix.taoliapp.manager.FeedbackManager;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/settings/feedback")
public final class FeedbackActivity extends IxrotorWebActivity {

    @NotNull
    @Override
    public String injectUrl() {
        return FeedbackManager.INSTANCE.getLiveUrl();
    }
}
