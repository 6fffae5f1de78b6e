package course

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog

/**
 * The video detail screens' guide ([guideType] names it): it tells that the next video is a swipe
 * away; its button calls [onGuideSwitchClick].
 */
fun createVideoDetailDialog(
    guideType: String,
    onGuideSwitchClick: () -> Unit,
): ConfirmDialog = ConfirmDialog(
    tag = guideType,
    title = R.string.video_detail_guide_switch.getStringResource(),
    positiveText = R.string.video_detail_guide_ok.getStringResource(),
    onPositiveClick = onGuideSwitchClick,
)
