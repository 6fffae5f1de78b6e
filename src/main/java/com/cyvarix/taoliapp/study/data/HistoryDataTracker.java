package com.cyvarix.taoliapp.study.data;

import androidx.collection.ArrayMapKt;

import app.stat.StatManager;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class HistoryDataTracker {
    /**
     * Set by trackView; trackStay measures from the last view, so calling it before any view
     * reports time since the epoch.
     */
    public static long enterTimeMillis;

    @NotNull
    public final static HistoryDataTracker INSTANCE = new HistoryDataTracker();

    public final void trackClose() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_history_data_close", null, 2, null);
    }

    public final void trackStay() {
        // The reported duration is in milliseconds.
        StatManager.INSTANCE.trackEventBasic("leave_history_data_stay",
                ArrayMapKt.arrayMapOf(
                        TuplesKt.to("duration", System.currentTimeMillis() - enterTimeMillis))
        );
    }

    public final void trackView() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "view_history_data", null, 2, null);
        enterTimeMillis = System.currentTimeMillis();
    }
}
