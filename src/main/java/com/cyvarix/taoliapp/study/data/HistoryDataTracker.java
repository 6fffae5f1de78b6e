package com.cyvarix.taoliapp.study.data;

import androidx.collection.ArrayMapKt;

import app.stat.StatManager;

import tn.k_2;

import zj.d1_2;

public final class HistoryDataTracker {
    /**
     * Set by trackView; trackStay measures from the last view, so calling it before any view
     * reports time since the epoch.
     */
    public static long enterTimeMillis;

    @k_2
    public final static HistoryDataTracker INSTANCE = new HistoryDataTracker();

    public final void trackClose() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "click_history_data_close", null, 2, null);
    }

    public final void trackStay() {
        // The reported duration is in milliseconds.
        StatManager.INSTANCE.trackEventBasic("leave_history_data_stay",
                ArrayMapKt.arrayMapOf(
                        d1_2.a("duration", System.currentTimeMillis() - enterTimeMillis))
        );
    }

    public final void trackView() {
        StatManager.trackEventBasic$default(StatManager.INSTANCE, "view_history_data", null, 2, null);
        enterTimeMillis = System.currentTimeMillis();
    }
}
