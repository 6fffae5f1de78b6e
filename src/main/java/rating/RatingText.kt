package rating

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getResStr

/**
 * The word under a star rating (the lesson appraise dialog): one per whole star, a half star
 * counting as the next one, e.g. 3.0 is "Fair" and 3.5 "Good".
 */
object RatingText {
    fun format(rating: Float): String = when (rating) {
        in 1.01f..2.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_2)
        in 2.01f..3.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_3)
        in 3.01f..4.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_4)
        in 4.01f..5.0f -> getResStr(R.string.roadmap_feedback_rating_star_desc_5)
        else -> getResStr(R.string.roadmap_feedback_rating_star_desc_1)
    }
}
