/*
 * Singleton that sends fixed event names for one subscription page by two reporting paths.
 * StatLogKt.logEvent handles the view and buy events, and StatManager.statEvent, with first
 * argument 2 and no parameters, handles the dialog view, use and dismiss clicks. trackEmpty sends
 * nothing.
 */
package com.cyvarix.taoliapp.user.vip.intro.region;

import app.stat.StatLogKt;
import app.stat.StatManager;
import org.jetbrains.annotations.NotNull;

public final class RegionVipAnalytics {

    @NotNull
    public static final RegionVipAnalytics INSTANCE = new RegionVipAnalytics();

    public final void trackViewPage() {
        StatLogKt.logEvent("view_精品课订阅页");
    }

    public final void trackEmpty() {
    }

    public final void trackViewLimitDialog() {
        StatManager.INSTANCE.statEvent(2, "view_精品课订阅页_限时弹窗", null);
    }

    public final void trackClickBuy() {
        StatLogKt.logEvent("click_精品课订阅页_购买");
    }

    public final void trackClickUse() {
        StatManager.INSTANCE.statEvent(2, "click_精品课订阅页_立即使用", null);
    }

    public final void trackClickDismiss() {
        StatManager.INSTANCE.statEvent(2, "click_精品课订阅页_放弃优惠", null);
    }
}
