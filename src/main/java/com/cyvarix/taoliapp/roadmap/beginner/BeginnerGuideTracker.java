/*
 * Logs beginner-guide events on the home page through StatLogKt.logDebug: a view, a home click,
 * start, complete, close and next. Only close and next take a page index, which pageName turns
 * into a label.
 */
package com.cyvarix.taoliapp.roadmap.beginner;

import androidx.collection.ArrayMapKt;

import app.stat.StatLogKt;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class BeginnerGuideTracker {

    @NotNull
    public static final BeginnerGuideTracker INSTANCE = new BeginnerGuideTracker();

    /**
     * Passes null as the parameter map; only the page-based events send one.
     */
    public static void trackGuideViewed() {
        StatLogKt.logDebug("view_首页课程新手引导页", null);
    }

    public static void trackHomeGuideClick() {
        StatLogKt.logDebug("click_首页_新手引导", null);
    }

    public static void trackGuideStart() {
        StatLogKt.logDebug("click_首页课程新手引导_开始", null);
    }

    public static void trackGuideClose(int page) {
        // Close and next send a page map with the event.
        StatLogKt.logDebug("click_首页课程新手引导_关闭", ArrayMapKt.arrayMapOf(TuplesKt.to("page", INSTANCE.pageName(page))));
    }

    public static void trackGuideComplete() {
        StatLogKt.logDebug("click_首页课程新手引导_完成", null);
    }

    public static void trackGuideNext(int page) {
        StatLogKt.logDebug("click_首页课程新手引导_下一步", ArrayMapKt.arrayMapOf(TuplesKt.to("page", INSTANCE.pageName(page))));
    }

    /**
     * Maps a page index to a label: 0 to 3 each have their own label, and any other value, such as
     * 4 or a negative, gets the last label.
     */
    public final String pageName(int page) {
        return switch (page) {
            case 0 -> "引导首页";
            case 1 -> "拼合页";
            case 2 -> "讲解页";
            case 3 -> "书写页";
            default -> "读词页";
        };
    }
}
