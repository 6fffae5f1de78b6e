package course

import androidx.annotation.StringRes
import com.cyvarix.taoliapp.R
import kotlin.math.roundToInt

/**
 * The words under the star rating of the lesson feedback dialogs: one per whole star (a half star
 * rounds up), and a prompt while no star is chosen.
 */
object RatingTextHelper {

    @StringRes
    fun getRatingText(rating: Float): Int = when (rating.roundToInt()) {
        1 -> R.string.course_oral_feedback_rating_1
        2 -> R.string.course_oral_feedback_rating_2
        3 -> R.string.course_oral_feedback_rating_3
        4 -> R.string.course_oral_feedback_rating_4
        5 -> R.string.course_oral_feedback_rating_5
        else -> R.string.course_oral_feedback_rating_0
    }
}
