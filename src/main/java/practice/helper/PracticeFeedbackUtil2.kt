/*
 * Supplies practice-result presentation values, such as text sizes, labels, icons, animations,
 * colours, sounds and gradient backgrounds, each chosen from a correct/incorrect flag or a score.
 * Score-based helpers reduce the score to that flag with a pass mark of 60, except the evaluation
 * sound, which uses four score bands. Colours pass through scaleIntValue and backgrounds are built
 * with DrawableCreator. No state is kept, so the functions can be called in any order.
 */
package practice.helper

import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue
import com.cyvarix.taoliapp.feat.domain.entity.getEvaluateScoreDesc

/**
 * Combo count thresholds in ascending order.
 */
const val COMBO_TIER_1 = 3
const val COMBO_TIER_2 = 5
const val COMBO_TIER_3 = 10
const val COMBO_TIER_4 = 15

/**
 * True when a CR or LF appears anywhere in the string.
 */
fun String.containsLineBreak(): Boolean {
    return contains("\n") || contains("\r") || contains("\r\n")
}
/**
 * True only when the whole string is a single break: LF, CR or CRLF.
 */
fun String.isLineBreak(): Boolean {
    return this == "\n" || this == "\r" || this == "\r\n"
}

/**
 * Strings longer than four characters get the smaller size: 5 characters gives 14, and 4 gives 18.
 */
fun getTextSizeSmall(texts: String): Float {
    return if (texts.length > 4) 14f else 18f
}

/**
 * Same length rule as the small size: more than four characters gives 20, otherwise 36.
 */
fun getTextSizeLarge(texts: String): Float{
    return if (texts.length > 4) 20f else 36f
}

/**
 * Counts below 2 give an empty string; combo 3 gives "Combo x3" when positive and "Come on" when
 * not.
 */
fun getComboText(positive: Boolean, combo: Int): String {
    return if (combo >= 2) {
        if (positive) "Combo x$combo" else "Come on"
    } else {
        ""
    }
}

fun getResultMessage(positive: Boolean): String{
    return if(positive) "You are correct" else "Sorry, incorrect"
}

/**
 * Appends the description from getEvaluateScoreDesc, e.g. 80 becomes "80 points, " followed by
 * that description and "!".
 */
fun getScoreText(score: Int): String{
    return "$score points, ${getEvaluateScoreDesc(score)}!"
}

/**
 * A correct answer shows the finish label; an incorrect one offers the next question.
 */
fun getActionText(positive: Boolean): String{
    return if (positive) {
        R.string.action_finish.getStringResource()
    } else {
        R.string.practice_action_next_question.getStringResource()
    }
}

fun getResultIconRes(positive: Boolean): Int{
    return if(positive) {
        R.drawable.practice_result_ic_correct
    } else {
        R.drawable.practice_result_ic_incorrect
    }
}

/**
 * Pass mark 60: a score of 60 gets the correct animation, 59 the incorrect one.
 */
fun getResultAnimResForScore(score: Int): Int {
    return getResultAnimRes(score >= 60)
}

fun getResultAnimRes(positive: Boolean): Int{
    return if (positive) {
        R.drawable.practice_result_anim_correct
    } else {
        R.drawable.practice_result_anim_incorrect
    }
}

fun getResultOptionBackgroundColor(positive: Boolean): Int{
    return if(positive) {
        scaleIntValue(R.color.practice_result_option_background_color_correct)
    } else {
        scaleIntValue(R.color.practice_result_option_background_color_incorrect)
    }
}

fun getResultMaskColor(positive: Boolean): Int{
    return if(positive) {
        scaleIntValue(R.color.practice_result_option_mask_color_correct)
    } else {
        scaleIntValue(R.color.practice_result_option_mask_color_incorrect)
    }
}

/**
 * The sound is chosen by positive alone.
 */
fun getPracticeAudioRes(positive: Boolean, score: Int): Int {
    return if (positive) R.raw.audio_practice_correct else R.raw.audio_practice_incorrect
}

/**
 * Bands: 85 and above is excellent, 70–84 great, 60–69 good, and anything lower, negatives
 * included, fail; e.g. 84 gives great.
 */
fun getEvaluateAudioRes(score: Int): Int {
    return when {
        score in 85..Int.MAX_VALUE -> R.raw.audio_evaluate_excellent
        score in 70..84 -> R.raw.audio_evaluate_great
        score in 60..69 -> R.raw.audio_evaluate_good
        else -> R.raw.audio_evaluate_fail
    }
}

/**
 * Uses the same pass mark of 60 as getResultAnimResForScore.
 */
fun getResultTextColorForScore(score: Int): Int {
    return getResultTextColor(score >= 60)
}

fun getResultTextColor(positive: Boolean): Int {
    return if (positive) {
        scaleIntValue(R.color.practice_result_text_color_correct)
    } else {
        scaleIntValue(R.color.practice_result_text_color_incorrect)
    }
}

/**
 * Leaves the first two corner arguments at 0 and rounds the last two with practice_result_round;
 * the gradient's start and end colours both follow positive.
 */
fun getResultBackground(positive: Boolean): Drawable {
    return DrawableCreator.Builder()
        .setCornersRadius(0f, 0f, DimenUtils.getDimension(R.dimen.practice_result_round), DimenUtils.getDimension(R.dimen.practice_result_round))
        .setGradientColor(if(positive) scaleIntValue(R.color.practice_result_background_start_color_correct) else scaleIntValue(R.color.practice_result_background_start_color_incorrect),
            if(positive) scaleIntValue(R.color.practice_result_background_end_color_correct) else scaleIntValue(R.color.practice_result_background_end_color_incorrect))
        .build()
}

/**
 * actionType -1 or -2 gives the enabled gradient when positive and a flat "next" colour otherwise.
 * 1 always gives the enabled gradient. Any other value, such as 0, gives a flat disabled colour,
 * because both gradient ends use the same colour.
 */
fun getActionBackground(actionType: Int, positive: Boolean): Drawable {

    return DrawableCreator.Builder()
        .setCornersRadius(DimenUtils.getDimension(R.dimen.practice_action_round))
        .setGradientColor(
            when (actionType) {
                -1, -2 -> {
                    if (positive) scaleIntValue(R.color.practice_action_background_start_color_enable) else scaleIntValue(
                        R.color.practice_action_background_color_next
                    )
                }
                1 -> {
                    scaleIntValue(R.color.practice_action_background_start_color_enable)
                }
                else -> {
                    scaleIntValue(R.color.practice_action_background_color_disable)
                }
            }, when (actionType) {
                -1, -2 -> {
                    if (positive) scaleIntValue(R.color.practice_action_background_end_color_enable) else scaleIntValue(
                        R.color.practice_action_background_color_next
                    )
                }
                1 -> scaleIntValue(R.color.practice_action_background_end_color_enable)
                else -> scaleIntValue(R.color.practice_action_background_color_disable)
            }
        )
        .build()
}
