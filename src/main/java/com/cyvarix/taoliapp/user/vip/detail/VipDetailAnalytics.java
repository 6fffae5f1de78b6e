/*
 * Singleton that reports page events through StatManager and shares one static StopWatch between
 * the view and leave methods to measure stay time. trackViewPage starts the timer, and
 * trackLeaveStay stops it and attaches the result under the "duration" key, so on each visit they
 * must be called in that order. The other methods send a bare event name, except the subscribe
 * click, which adds a one-entry map holding member_type.
 */
package com.cyvarix.taoliapp.user.vip.detail;

import androidx.collection.ArrayMapKt;

import app.stat.StatManager;
import app.stat.StopWatch;

import kotlin.TuplesKt;
import org.jetbrains.annotations.NotNull;

public final class VipDetailAnalytics {

    @NotNull
    public static final VipDetailAnalytics INSTANCE = new VipDetailAnalytics();

    /**
     * This timer is static and shared by every caller, across all visits to the page.
     */
    @NotNull
    public static StopWatch stayTimer;

    static {
        stayTimer = new StopWatch(0L, 0L);
    }

    public final void trackViewPage() {
        StatManager.INSTANCE.trackEventBasic("view_membership_authority_page");
        // Both start and stop receive System.currentTimeMillis, so the timer works on wall-clock
        // milliseconds.
        stayTimer.start(System.currentTimeMillis());
    }

    public final void trackClickReturn() {
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_return");
    }

    public final void trackLeaveStay() {
        StatManager.INSTANCE.trackEventBasic("leave_membership_authority_page_stay",
            stayTimer.stopAsMap(System.currentTimeMillis(), "duration"));
    }

    public final void trackClickService() {
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_service");
    }

    public final void trackClickRenewal() {
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_renewal");
    }

    public final void trackViewFloatingLayer() {
        StatManager.INSTANCE.trackEventBasic("view_membership_authority_page_floating_layer");
    }

    public final void trackClickFloatingClose() {
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_floating_layer_close");
    }

    public final void trackClickFloatingSubscribe(double memberType) {
        // memberType is boxed into a Double and sent as the only map entry.
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_floating_layer_subscribe",
            ArrayMapKt.arrayMapOf(TuplesKt.to("member_type", Double.valueOf(memberType))));
    }
}
