/*
 * Holds one fixed dialog tag string as a shared compile-time constant.
 */
package com.cyvarix.taoliapp.user.vip.intro;

import org.jetbrains.annotations.NotNull;

public final class VipIntroDialogTag {

    @NotNull
    public static final String PROMOTE_DIALOG_TAG = "VipIntroPromoteDialog";
}
