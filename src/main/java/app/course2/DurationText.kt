/*
 * Picks singular or plural unit strings from a count and adds plural endings to day words in free
 * text.
 */
package app.course2

import app.device.I18nExporter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource

/**
 * Only counts above 1 are plural; 1, 0 and negatives get the singular.
 */
fun Int.charUnitText(): String = (if (this > 1) R.string.unit_char_multi else R.string.unit_char_single).getStringResource()

fun Int.formatMinute(longText: Boolean = true, appendSpace: Boolean = false): String = this.toLong().formatMinuteUnit(longText, appendSpace)

fun Long.formatMinuteUnit(longText: Boolean = true, appendSpace: Boolean = false): String {
  // The leading space is added only when requested and the flag is off.
  return (if (appendSpace && !I18nExporter.isFlagEnabled()) " " else "") + (
    if (this > 1) {
      if (longText) R.string.time_unit_mins else R.string.unit_min_multi
    } else {
      if (longText) R.string.time_unit_min else R.string.unit_min
    }
  ).getStringResource()
}

/**
 * Every match, ignoring case, gains an "s", then "dayss" collapses back. So "3 day" becomes "3
 * days", "3 days" stays the same, and "1 day" also becomes "1 days". Null or blank input gives "".
 */
inline fun String?.pluralizeDay(dayFormat: String = "day"): String = this?.ifBlank { null }?.replace(dayFormat, "${dayFormat}s", true)?.replace("${dayFormat}ss", "${dayFormat}s", true) ?: ""
