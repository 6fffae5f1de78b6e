package app.course2

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.R as widgetR
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog

fun createConfirmDialog(
    tag: String,
    title: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    // Negative is "exit" and positive is "keep learning".
    return ConfirmDialog(
        tag = tag,
        title = title,

        negativeRes = getStringResource(R.string.confirm_dialog_action_exit),
        negativeClick = negativeClick,

        positiveRes = getStringResource(R.string.confirm_dialog_action_keep_learning),
        positiveClick = positiveClick,
    )
}

fun createExitClassroomDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    return createConfirmDialog(
        tag = tag,
        title = getStringResource(R.string.confirm_dialog_title_exit_classroom),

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
    return PortraitConfirmDialog(
        tag = tag,
        drawableResId = widgetR.drawable.confirm_img_exit,
        title = getStringResource(R.string.evaluate_practice_exit_title),

        negativeRes = getStringResource(R.string.confirm_dialog_action_exit),
        negativeClick = negativeClick,

        positiveRes = getStringResource(R.string.evaluate_practice_exit_positive),
        positiveClick = positiveClick,

        dismissCallback = dismissCallback,
    )
}

/**
 * Same as the evaluate exit dialog but with the buttons swapped: here negative keeps practising
 * and positive exits, so callers must pass callbacks in that order.
 */
fun createEvaluateExitPositiveDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
): PortraitConfirmDialog {
    return PortraitConfirmDialog(
        tag = tag,
        drawableResId = widgetR.drawable.confirm_img_exit,
        title = getStringResource(R.string.evaluate_practice_exit_title),

        negativeRes = getStringResource(R.string.evaluate_practice_exit_positive),
        negativeClick = negativeClick,

        positiveRes = getStringResource(R.string.confirm_dialog_action_exit),
        positiveClick = positiveClick,

        dismissCallback = dismissCallback,
    )
}

/**
 * Exit is on the negative side and keep learning on the positive side.
 */
fun createGiveUpDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
): PortraitConfirmDialog {
    return PortraitConfirmDialog(
        tag = tag,
        drawableResId = widgetR.drawable.confirm_img_exit,
        title = getStringResource(R.string.confirm_dialog_title_give_up),

        negativeRes = getStringResource(R.string.confirm_dialog_action_exit),
        negativeClick = negativeClick,

        positiveRes = getStringResource(R.string.confirm_dialog_action_keep_learning),
        positiveClick = positiveClick,

        dismissCallback = dismissCallback,
    )
}

/**
 * Uses its own VIP labels rather than the shared exit and keep-learning strings.
 */
fun createVipExitDialog(
    tag: String,
    negativeClick: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
): ConfirmDialog {
    return ConfirmDialog(
        tag = tag,
        title = getStringResource(R.string.vip_intro_exit_confirm_title),

        negativeRes = getStringResource(R.string.vip_intro_exit_negative),
        negativeClick = negativeClick,

        positiveRes = getStringResource(R.string.vip_intro_exit_positive),
        positiveClick = positiveClick,
    )
}
