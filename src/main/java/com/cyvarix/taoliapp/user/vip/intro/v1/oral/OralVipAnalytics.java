package com.cyvarix.taoliapp.user.vip.intro.v1.oral;

import app.stat.StatManager;
import org.jetbrains.annotations.NotNull;

public final class OralVipAnalytics {

    @NotNull
    public static final OralVipAnalytics INSTANCE = new OralVipAnalytics();

    public final void trackClickSubscribe() {
        // The event name is matched by exact text.
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_AI_pay_page_subscribe", null, 2, null);
    }
}
