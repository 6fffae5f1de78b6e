package com.cyvarix.taoliapp.user.achieve.medal;

import tn.k_2;

public final class MedalDetailTags {
    /**
     * Fixed tag string for the medal detail dialog; every place that looks the dialog up must use
     * this same value.
     */
    @k_2
    public static final String DIALOG_TAG = "MedalDetailDialog";
}
