package com.cyvarix.taoliapp.roadmap.grade;

import tn.k_2;

public final class GuideDialogTags {
    /**
     * Tag string used to find the guide dialog again.
     */
    @k_2
    public static final String GUIDE_DIALOG_TAG = "RoadmapGuideDialog";
}
