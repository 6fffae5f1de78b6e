/*
 * Builds confirm dialogs with fixed titles, icons and button strings for exiting, giving up and
 * leaving the VIP intro. Each factory resolves its strings at call time through getStringResource
 * and passes the nullable callbacks through unchanged. No factory shows its dialog, so the caller
 * must show the returned instance.
 */
package app.course2

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.R as widgetR
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog

/**
 * Shared two-button form: negative is the exit action and positive the keep-learning action, with
 * only the title varying; callbacks left null are passed on as null.
 */
fun createConfirmDialog(
    tag: String,
    title: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    return ConfirmDialog(
        tag = tag,
        title = title,

        negativeText = R.string.confirm_dialog_action_exit.getStringResource(),
        onNegativeClick = negativeClick,

        positiveText = R.string.confirm_dialog_action_keep_learning.getStringResource(),
        onPositiveClick = positiveClick,
    )
}

fun createExitClassroomDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    // Reuses createConfirmDialog with the exit-classroom title, so its buttons match the generic
    // exit/keep-learning pair.
    return createConfirmDialog(
        tag = tag,
        title = R.string.confirm_dialog_title_exit_classroom.getStringResource(),

        negativeClick = negativeClick,
        positiveClick = positiveClick,
    )
}

fun createEvaluateExitDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
): PortraitConfirmDialog {
    // Portrait form with the exit icon: negative exits, positive uses
    // evaluate_practice_exit_positive, and dismissCallback goes to onDismissCallback.
    return PortraitConfirmDialog(
        tag = tag,
        iconResId = widgetR.drawable.confirm_img_exit,
        title = R.string.evaluate_practice_exit_title.getStringResource(),

        negativeText = R.string.confirm_dialog_action_exit.getStringResource(),
        onNegativeClick = negativeClick,

        positiveText = R.string.evaluate_practice_exit_positive.getStringResource(),
        onPositiveClick = positiveClick,

        onDismissCallback = dismissCallback,
    )
}

fun createEvaluateExitPositiveDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
): PortraitConfirmDialog {
    // Same title and icon as createEvaluateExitDialog but with the two button strings swapped:
    // negative gets evaluate_practice_exit_positive and positive gets the exit text, so
    // negativeClick and positiveClick bind to the opposite labels.
    return PortraitConfirmDialog(
        tag = tag,
        iconResId = widgetR.drawable.confirm_img_exit,
        title = R.string.evaluate_practice_exit_title.getStringResource(),

        negativeText = R.string.evaluate_practice_exit_positive.getStringResource(),
        onNegativeClick = negativeClick,

        positiveText = R.string.confirm_dialog_action_exit.getStringResource(),
        onPositiveClick = positiveClick,

        onDismissCallback = dismissCallback,
    )
}

fun createGiveUpDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
): PortraitConfirmDialog {
    // Give-up prompt in portrait form with the exit icon and the same exit/keep-learning button
    // pair as createConfirmDialog.
    return PortraitConfirmDialog(
        tag = tag,
        iconResId = widgetR.drawable.confirm_img_exit,
        title = R.string.confirm_dialog_title_give_up.getStringResource(),

        negativeText = R.string.confirm_dialog_action_exit.getStringResource(),
        onNegativeClick = negativeClick,

        positiveText = R.string.confirm_dialog_action_keep_learning.getStringResource(),
        onPositiveClick = positiveClick,

        onDismissCallback = dismissCallback,
    )
}

fun createVipExitDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    // Uses its own vip_intro_exit strings for the title and both buttons, and takes no dismiss
    // callback.
    return ConfirmDialog(
        tag = tag,
        title = R.string.vip_intro_exit_confirm_title.getStringResource(),

        negativeText = R.string.vip_intro_exit_negative.getStringResource(),
        onNegativeClick = negativeClick,

        positiveText = R.string.vip_intro_exit_positive.getStringResource(),
        onPositiveClick = positiveClick,
    )
}
