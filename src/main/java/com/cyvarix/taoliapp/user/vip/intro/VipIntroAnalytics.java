/*
 * Applies the same pattern to another page. trackViewPage sends its view event and starts a static
 * StopWatch, and trackLeaveStay sends the stay event with the timer's "duration" map, so on each
 * visit view must come before leave. This timer is separate from the one in VipDetailAnalytics.
 */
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
        stayTimer = new StopWatch(0L, 0L);
    }

    public final void trackViewPage() {
        StatManager.INSTANCE.trackEventBasic("view_membership_opening_page");
        stayTimer.start(System.currentTimeMillis());
    }

    public final void trackClickReturn() {
        StatManager.INSTANCE.trackEventBasic("click_membership_opening_page_return");
    }

    public final void trackLeaveStay() {
        StatManager.INSTANCE.trackEventBasic("leave_membership_opening_page_stay",
            stayTimer.stopAsMap(System.currentTimeMillis(), "duration"));
    }
}
