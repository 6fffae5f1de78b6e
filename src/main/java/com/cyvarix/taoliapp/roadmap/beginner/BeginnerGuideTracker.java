package com.cyvarix.taoliapp.roadmap.beginner;

import androidx.collection.ArrayMapKt;

import app.stat.StatLogKt;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

/**
 * Reports beginner guide events. Close and next also send the page name.
 */
public final class BeginnerGuideTracker {

    @NotNull
    public static final BeginnerGuideTracker INSTANCE = new BeginnerGuideTracker();

    public final void trackGuideViewed() {
        StatLogKt.logEvent("view_首页课程新手引导页", null, 1, null);
    }

    public final void trackHomeGuideClick() {
        StatLogKt.logEvent("click_首页_新手引导", null, 1, null);
    }

    public final void trackGuideStart() {
        StatLogKt.logEvent("click_首页课程新手引导_开始", null, 1, null);
    }

    public final void trackGuideClose(int page) {
        // Close and next go through logDebug with a page map, while the other events use logEvent.
        StatLogKt.logDebug("click_首页课程新手引导_关闭", ArrayMapKt.arrayMapOf(TuplesKt.to("page", INSTANCE.pageName(page))));
    }

    public final void trackGuideComplete() {
        StatLogKt.logEvent("click_首页课程新手引导_完成", null, 1, null);
    }

    public final void trackGuideNext(int page) {
        StatLogKt.logDebug("click_首页课程新手引导_下一步", ArrayMapKt.arrayMapOf(TuplesKt.to("page", INSTANCE.pageName(page))));
    }

    /**
     * Maps pages 0 to 3 to their names. Any other value, including negatives, gets the last name.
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
