package reward

import androidx.annotation.DrawableRes
import com.cyvarix.taoliapp.R

/** The badge of a report's rating: ratings 1 to 7 each have their grade badge; a rating outside is shown as the nearest one. */
object ReplyGradeMapper {

    private val badges = intArrayOf(
        R.drawable.user_grade_img_grade_ind_1,
        R.drawable.user_grade_img_grade_ind_2,
        R.drawable.user_grade_img_grade_ind_3,
        R.drawable.user_grade_img_grade_ind_4,
        R.drawable.user_grade_img_grade_ind_5,
        R.drawable.user_grade_img_grade_ind_6,
        R.drawable.user_grade_img_grade_ind_7,
    )

    @DrawableRes
    fun mapGrade(replyGrade: Int): Int = badges[replyGrade.coerceIn(1, badges.size) - 1]
}
