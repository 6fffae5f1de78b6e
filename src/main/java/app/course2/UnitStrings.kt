/*
 * Maps counts to singular or plural unit resources or their text, where only values above 1 count
 * as plural.
 */
package app.course2

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource

fun Int.dayUnitRes(): Int = if (this > 1) R.string.unit_day_multi else R.string.unit_day

fun Int.dayUnitText(): String = if (this > 1) R.string.unit_day_multi.getStringResource() else R.string.unit_day.getStringResource()

fun Int.minuteUnitText(): String = if (this > 1) R.string.unit_min_multi.getStringResource() else R.string.unit_min.getStringResource()

fun Int.minuteAbbrRes(): Int = if (this > 1) R.string.unit_min_abbr_multi else R.string.unit_min_abbr

fun Int.sentenceUnitText(): String = if (this > 1) R.string.unit_sentence_multi.getStringResource() else R.string.unit_sentence.getStringResource()

/**
 * Values up to 60 use minute resources: 1 or less is singular and 2 to 60 is plural. Anything
 * above 60 takes the hour plural.
 */
fun Int.durationUnitRes(): Int = if (this <= 1) R.string.unit_min_abbr else if (this <= 60) R.string.unit_min_abbr_multi else if ((this / 60F) > 1) R.string.unit_hour_multi else R.string.unit_hour

/**
 * Pairs with durationUnitRes: 45 gives "45", while 90 gives "1.5" hours. The format uses the
 * default locale, so the decimal separator may differ.
 */
fun Int.durationValueText(): String = if (this <= 60) this.toString() else String.format("%.1f", this / 60F)
