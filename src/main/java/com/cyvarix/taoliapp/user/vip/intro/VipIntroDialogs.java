package com.cyvarix.taoliapp.user.vip.intro;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.StringResUtils;
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class VipIntroDialogs {

    public static ConfirmDialog createPromoteExitDialog$default(
        Function0 function0, Function0 function02, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            function0 = null;
        }
        if ((i2 & 2) != 0) {
            function02 = null;
        }
        return createPromoteExitDialog(function0, function02);
    }

    @NotNull
    public static ConfirmDialog createPromoteExitDialog(@Nullable Function0<Unit> function0, @Nullable Function0<Unit> function02) {
        // The 388 mask leaves the unset arguments at their defaults. The negative action runs
        // function0 and the positive action runs function02, and either may be null.
        return new ConfirmDialog("VipIntroPromoteConfirmDialog",
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_title), null,
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_action_negative), function0,
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_action_positive), function02, null,
            null);
    }
}
