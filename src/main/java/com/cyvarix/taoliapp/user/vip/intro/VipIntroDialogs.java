/*
 * Builds the confirm dialog for leaving the promotion, with its title and both button labels read
 * from string resources and optional click callbacks. createPromoteExitDialog$default sets
 * callbacks to null by bit mask before delegating.
 */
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
        Function0 onNegativeClick, Function0 onPositiveClick, int mask, Object obj) {
        // Bit 1 clears onNegativeClick and bit 2 clears onPositiveClick, so mask 3 builds a dialog
        // with no callbacks at all.
        if ((mask & 1) != 0) {
            onNegativeClick = null;
        }
        if ((mask & 2) != 0) {
            onPositiveClick = null;
        }
        return createPromoteExitDialog(onNegativeClick, onPositiveClick);
    }

    @NotNull
    public static ConfirmDialog createPromoteExitDialog(@Nullable Function0<Unit> onNegativeClick, @Nullable Function0<Unit> onPositiveClick) {
        // The 388 mask leaves the unset arguments at their defaults. The negative action runs
        // onNegativeClick and the positive action runs onPositiveClick, and either may be null.
        return new ConfirmDialog("VipIntroPromoteConfirmDialog",
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_title), null,
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_action_negative), onNegativeClick,
            StringResUtils.getStringResource(R.string.vip_intro_member_promote_exit_action_positive), onPositiveClick, null,
            null);
    }
}
