/*
 * Singleton with one method that sends a single fixed click event name through
 * StatManager.trackEventBasic with no parameters.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral;

import app.stat.StatManager;
import org.jetbrains.annotations.NotNull;

public final class OralVipAnalytics {

    @NotNull
    public static final OralVipAnalytics INSTANCE = new OralVipAnalytics();

    public final void trackClickSubscribe() {
        StatManager.INSTANCE.trackEventBasic("click_AI_pay_page_subscribe");
    }
}
