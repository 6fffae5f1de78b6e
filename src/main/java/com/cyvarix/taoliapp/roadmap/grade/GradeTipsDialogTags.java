package com.cyvarix.taoliapp.roadmap.grade;

import tn.k_2;

public final class GradeTipsDialogTags {
    /**
     * Tag string used to find the grade tips dialog again.
     */
    @k_2
    public static final String GRADE_TIPS_DIALOG_TAG = "RoadmapGradeTipsDialog";
}
