/*
 * Holds a single constant tag string for the guide dialog.
 */
package com.cyvarix.taoliapp.roadmap.grade;

import org.jetbrains.annotations.NotNull;

public final class GuideDialogTags {
    @NotNull
    public static final String GUIDE_DIALOG_TAG = "RoadmapGuideDialog";
}
