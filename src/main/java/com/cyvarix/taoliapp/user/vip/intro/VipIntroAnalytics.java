package com.cyvarix.taoliapp.user.vip.intro;

import app.stat.StatManager;
import app.stat.StopWatch;
import org.jetbrains.annotations.NotNull;

public final class VipIntroAnalytics {

    @NotNull
    public static final VipIntroAnalytics INSTANCE = new VipIntroAnalytics();

    @NotNull
    public static StopWatch stayTimer;

    static {
        stayTimer = new StopWatch(0L, 0L, 3, null);
    }

    public final void trackViewPage() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "view_membership_opening_page", null, 2, null);
        StopWatch.start$default(stayTimer, 0L, 1, null);
    }

    public final void trackClickReturn() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_membership_opening_page_return", null, 2, null);
    }

    /**
     * Sends the time elapsed since the last trackViewPage call.
     */
    public final void trackLeaveStay() {
        StatManager.INSTANCE.trackEventBasic("leave_membership_opening_page_stay",
            StopWatch.elapsedParams$default(stayTimer, 0L, null, 3, null));
    }
}
