/*
 * Singleton that sends one fixed event name per method through StatLogKt.logEvent with no
 * parameters. The three methods differ only in the name logged.
 */
package com.cyvarix.taoliapp.user.redeem;

import app.stat.StatLogKt;
import org.jetbrains.annotations.NotNull;

public final class RedeemAnalytics {

    @NotNull
    public static final RedeemAnalytics INSTANCE = new RedeemAnalytics();

    public final void trackRedeemSuccess() {
        StatLogKt.logEvent("view_兑换码结果页_兑换成功");
    }

    public final void trackRedeemFailure() {
        StatLogKt.logEvent("view_兑换码结果页_兑换失败");
    }

    public final void trackRedeemAction() {
        StatLogKt.logEvent("click_兑换码页_立即兑换");
    }
}
