/*
 * Holds a single constant tag string for the grade tips dialog.
 */
package com.cyvarix.taoliapp.roadmap.grade;

import org.jetbrains.annotations.NotNull;

public final class GradeTipsDialogTags {
    @NotNull
    public static final String GRADE_TIPS_DIALOG_TAG = "RoadmapGradeTipsDialog";
}
