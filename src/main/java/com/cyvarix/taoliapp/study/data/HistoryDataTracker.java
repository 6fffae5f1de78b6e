/*
 * Sends three history-data stat events through StatManager: a close click, a view, and a stay. The
 * stay's duration is the milliseconds since the last trackView.
 */
package com.cyvarix.taoliapp.study.data;

import androidx.collection.ArrayMapKt;

import app.stat.StatManager;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class HistoryDataTracker {
    /**
     * Set by trackView and shared statically; before any trackView it is 0, so trackStay would
     * report the full current epoch time.
     */
    public static long enterTimeMillis;

    @NotNull
    public final static HistoryDataTracker INSTANCE = new HistoryDataTracker();

    public final void trackClose() {
        StatManager.INSTANCE.trackEventBasic("click_history_data_close", null);
    }

    public final void trackStay() {
        StatManager.INSTANCE.trackEventBasic("leave_history_data_stay",
                ArrayMapKt.arrayMapOf(
                        TuplesKt.to("duration", System.currentTimeMillis() - enterTimeMillis))
        );
    }

    public final void trackView() {
        StatManager.INSTANCE.trackEventBasic("view_history_data", null);
        enterTimeMillis = System.currentTimeMillis();
    }
}
