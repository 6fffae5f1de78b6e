/*
 * Derives card and cover sizes from the screen width, builds share links for videos and dubbers,
 * and switches an activity to immersive mode. The top-level sizes are computed once, when this
 * file's properties are first initialised, so later changes to screen width are not reflected.
 */
package app.course2

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import app.device.I18nExporter
import app.prefs.IxrotorConfig
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setLightStatusBars
import com.cyvarix.taoliapp.fx.common.util.setSystemBarsBehavior2
import com.cyvarix.taoliapp.fx.ux.UxResources

/**
 * Card width
 *
 */
val cardWidthDp = (ScreenUtils.getScreenWidth() - UxResources.margin16 * 3) / 2F

/**
 * Two cards share the width left after three margins. For example, a 1080 screen with a margin of
 * 40 gives (1080 - 120) / 2 = 480. toInt truncates any fraction.
 */
val cardWidthPx = cardWidthDp.toInt()

/**
 * Card height
 *
 */
val cardHeightDp = cardWidthDp / 0.75F

/**
 * Height is width / 0.75, so a 480 wide card is 640 tall.
 */
val cardHeightPx = cardHeightDp.toInt()

/**
 * Screen width
 *
 */
val screenWidthPx = ScreenUtils.getScreenWidth()

/**
 * Holds the same pixel count as a Float.
 */
val screenWidthDp = screenWidthPx.toFloat()

/**
 * Cover height
 *
 */
val coverHeightDp = screenWidthDp * 0.5625F

/**
 * For example, 1080 * 0.5625 = 607.5, which truncates to 607.
 */
val coverHeightPx = coverHeightDp.toInt()

fun dubberDetailUrl(
  dubberId: String,
  platform: Int = 1,
): String {
  // The dubber id takes the video id slot, and type 2 marks the link as a dubber link.
  return buildVideoUrl(from = "dubber-detail", videoId = dubberId, platform = platform, type = 2)
}

fun buildVideoUrl(
  from: String,
  videoId: String,
  platform: Int = 1,
  type: Int = 1,
  courseId: String = "",
  lessonId: String = "",
): String {
  // The id follows the base URL directly. Empty course or lesson ids still produce their keys,
  // with empty values.
  return "${IxrotorConfig.videoShareUrlV2}$videoId&language=${I18nExporter.getLanguageOr()}&platform=$platform&type=$type&course_id=$courseId&lesson_id=$lessonId&from=$from"
}

fun Activity.applyImmersiveMode() {
  enableFullScreen()
  setSystemBarsBehavior2(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
  setLightStatusBars(false)
}
