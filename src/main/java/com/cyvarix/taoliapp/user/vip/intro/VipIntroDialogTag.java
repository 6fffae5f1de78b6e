package com.cyvarix.taoliapp.user.vip.intro;

public final class VipIntroDialogTag {

    @tn.NotNull
    public static final String PROMOTE_DIALOG_TAG = "VipIntroPromoteDialog";
}
