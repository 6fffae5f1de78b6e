/*
 * Holds one constant string, DIALOG_TAG, used as a dialog tag.
 */
package com.cyvarix.taoliapp.user.achieve.medal;

import org.jetbrains.annotations.NotNull;

public final class MedalDetailTags {
    @NotNull
    public static final String DIALOG_TAG = "MedalDetailDialog";
}
