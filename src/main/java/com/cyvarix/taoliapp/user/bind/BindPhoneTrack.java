/*
 * Logs phone-binding and login analytics events through StatLogKt, using the shared INSTANCE and
 * keeping no state.
 */
package com.cyvarix.taoliapp.user.bind;

import androidx.collection.ArrayMapKt;

import app.stat.StatLogKt;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class BindPhoneTrack {
    @NotNull
    public static final BindPhoneTrack INSTANCE = new BindPhoneTrack();

    /**
     * When bindPhone is false, this logs the same event name as trackChangePhoneConfirm, so the
     * two cannot be told apart in the logs.
     */
    public final void trackBindPhone(boolean bindPhone) {
        if (bindPhone) {
            StatLogKt.logAll("click_提交绑定", null);
        } else {
            StatLogKt.logAll("click_更换手机号_确定", null);
        }
    }

    public final void trackChangePhoneConfirm() {
        StatLogKt.logAll("click_更换手机号_确定", null);
    }

    public final void trackLoginCode() {
        // Unlike the other methods, this goes through logDebug and attaches a one-entry map with
        // page_type set to 2.
        StatLogKt.logDebug("click_登录_code", ArrayMapKt.arrayMapOf(TuplesKt.to("page_type", 2)));
    }
}
