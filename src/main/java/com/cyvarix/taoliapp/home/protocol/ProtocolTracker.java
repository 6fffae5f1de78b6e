/*
 * Sends startup protocol analytics events. Each event carries the current user id (or visitor
 * value) and the display key, both read from UserCenter at call time.
 */
package com.cyvarix.taoliapp.home.protocol;

import androidx.collection.ArrayMapKt;

import kotlin.Pair;

import app.prefs.UserCenter;

import app.stat.StatManager;

import org.jetbrains.annotations.NotNull;

public final class ProtocolTracker {

    @NotNull
    public static final ProtocolTracker INSTANCE = new ProtocolTracker();

    public final void trackProtocolVisit() {
        StatManager.INSTANCE.statEventBasic("Um_event_startup_protocol_visit", ArrayMapKt.arrayMapOf(new Pair("user_id", UserCenter.INSTANCE.getUserIdOrVisitor()), new Pair("user_name", UserCenter.INSTANCE.getDisplayKey())));
    }

    /**
     * Sends the same two user fields as the visit event, plus "agree", set to "yes" for true and
     * "no" for false.
     */
    public final void trackProtocolAgree(boolean agree) {
        StatManager.INSTANCE.statEventBasic("Um_event_startup_protocol_agree", ArrayMapKt.arrayMapOf(new Pair("user_id", UserCenter.INSTANCE.getUserIdOrVisitor()), new Pair("user_name", UserCenter.INSTANCE.getDisplayKey()), new Pair("agree", agree ? "yes" : "no")));
    }
}
