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
     * A single static timer is shared by every instance of the page, so a second page view
     * restarts it.
     */
    @NotNull
    public static StopWatch stayTimer;

    static {
        stayTimer = new StopWatch(0L, 0L, 3, null);
    }

    public final void trackViewPage() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "view_membership_authority_page", null, 2, null);
        // Starts timing only after the view event is logged. trackLeaveStay reads this timer for
        // the stay duration.
        StopWatch.start$default(stayTimer, 0L, 1, null);
    }

    public final void trackClickReturn() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_membership_authority_page_return", null, 2, null);
    }

    /**
     * If trackViewPage never ran first, the duration comes from a timer that was never started.
     */
    public final void trackLeaveStay() {
        StatManager.INSTANCE.trackEventBasic("leave_membership_authority_page_stay",
            StopWatch.elapsedParams$default(stayTimer, 0L, null, 3, null));
    }

    public final void trackClickService() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_membership_authority_page_service", null, 2, null);
    }

    public final void trackClickRenewal() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_membership_authority_page_renewal", null, 2, null);
    }

    public final void trackViewFloatingLayer() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "view_membership_authority_page_floating_layer", null, 2, null);
    }

    public final void trackClickFloatingClose() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_membership_authority_page_floating_layer_close", null, 2, null);
    }

    /**
     * The member type is sent as a Double under the key "member_type".
     */
    public final void trackClickFloatingSubscribe(double memberType) {
        StatManager.INSTANCE.trackEventBasic("click_membership_authority_page_floating_layer_subscribe",
            ArrayMapKt.arrayMapOf(TuplesKt.to("member_type", Double.valueOf(memberType))));
    }
}
