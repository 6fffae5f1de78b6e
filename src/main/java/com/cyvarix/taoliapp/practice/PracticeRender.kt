/*
 * Maps practice outcomes to what the screen shows: button labels, result strings, colors, gradient
 * drawables, icons and sound resources. Each function is a lookup on a correctness flag, a button
 * state, a streak count or a score. Resources are read through the shared getResStr, getResColor
 * and resDm helpers, so callers can pick every result visual from the same isCorrect value.
 */
package com.cyvarix.taoliapp.practice

import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.getEvaluateScoreDesc
import com.cyvarix.taoliapp.fx.common.util.resDm
import com.cyvarix.taoliapp.fx.common.util.getResColor
import com.cyvarix.taoliapp.fx.common.util.getResStr

fun getNextQuestionActionText(isLast: Boolean): String {
    return if (isLast) getResStr(R.string.practice_action_complete)
    else getResStr(R.string.practice_action_next_question)
}

/**
 * e.g. score 90 gives "90 points, ", then getEvaluateScoreDesc(90), then "!".
 */
fun getRecordResultText(score: Int): String {
    return "$score points, ${getEvaluateScoreDesc(score)}!"
}

internal fun getResultTips(isCorrect: Boolean, continueCount: Int): String {
    // A run shorter than 2 gives no tip; e.g. continueCount 3 gives "Combo x3" when correct and
    // "Come on" otherwise.
    if (continueCount < 2) return ""
    return if (isCorrect) "Combo x$continueCount" else "Come on"
}

internal fun getResultTextColor(isCorrect: Boolean): Int {
    return getResColor(if (isCorrect) R.color.practice_result_text_color_correct else R.color.practice_result_text_color_incorrect)
}

internal fun getOptionResultBackgroundColor(isCorrect: Boolean): Int {
    return getResColor(if (isCorrect) R.color.practice_result_option_background_color_correct else R.color.practice_result_option_background_color_incorrect)
}

internal fun getOptionResultMaskColor(isCorrect: Boolean): Int {
    return getResColor(if (isCorrect) R.color.practice_result_option_mask_color_correct else R.color.practice_result_option_mask_color_incorrect)
}

/**
 * States -2 and -1 use the next color at both gradient ends, giving a flat fill. State 1 uses the
 * enabled start and end colors. Every other state gets a flat disabled fill.
 */
internal fun generateActionBackgroundDrawable(state: Int): Drawable {
    return DrawableCreator.Builder()
        .setCornersRadius(R.dimen.practice_action_round.resDm())
        .setGradientColor(
            when (state) {
                -2,
                -1 -> getResColor(R.color.practice_action_background_color_next)
                1 -> getResColor(R.color.practice_action_background_start_color_enable)
                else -> getResColor(R.color.practice_action_background_color_disable)
            },
            when (state) {
                -2,
                -1 -> getResColor(R.color.practice_action_background_color_next)
                1 -> getResColor(R.color.practice_action_background_end_color_enable)
                else -> getResColor(R.color.practice_action_background_color_disable)
            }
        )
        .build()
}

internal fun generateResultBackgroundDrawable(isCorrect: Boolean): Drawable {
    // Only the last two corner radii are rounded; the first two are zero.
    return DrawableCreator.Builder()
        .setCornersRadius(0f, 0f, R.dimen.practice_result_round.resDm(), R.dimen.practice_result_round.resDm())
        .setGradientColor(
            if (isCorrect) getResColor(R.color.practice_result_background_start_color_correct)
            else getResColor(R.color.practice_result_background_start_color_incorrect),
            if (isCorrect) getResColor(R.color.practice_result_background_end_color_correct)
            else getResColor(R.color.practice_result_background_end_color_incorrect)
        )
        .build()
}

internal fun getOptionResultIconResId(isCorrect: Boolean): Int {
    return if (isCorrect) R.drawable.practice_result_ic_correct else R.drawable.practice_result_ic_incorrect
}

fun getRecordResultAudioResId(score: Int): Int {
    // Branches are checked in order: 85 and above is excellent, 70 to 84 great, 60 to 69 good, and
    // anything below 60, negatives included, fails. For example, 84 gives great.
    return when {
        score >= 85 -> R.raw.audio_evaluate_excellent
        score in 70..84 -> R.raw.audio_evaluate_great
        score in 60..69 -> R.raw.audio_evaluate_good
        else -> R.raw.audio_evaluate_fail
    }
}

fun getResultAudioResId(isCorrect: Boolean): Int {
    return if (isCorrect) R.raw.audio_practice_correct else R.raw.audio_practice_incorrect
}

internal fun getResultIconResId(isCorrect: Boolean): Int {
    return if (isCorrect) R.drawable.practice_result_anim_correct else R.drawable.practice_result_anim_incorrect
}

internal fun getResultText(isCorrect: Boolean): String {
    return if (isCorrect) "You are correct" else "Sorry, incorrect"
}
