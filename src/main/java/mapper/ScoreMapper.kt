package mapper

import android.graphics.Color
import com.teldara.practise.util.PracticeCommonUtil

/**
 * What an evaluation score (0-100) shows: its level word, the share of learners it beats, and the
 * colour a scored character is drawn in. The bands are the practice's oral result bands.
 */
object ScoreMapper {

    /** The level word of [score]: Excellent, Great, Good or Keep practising. */
    fun levelText(score: Int): String = PracticeCommonUtil.getOralResultComment(score)

    /** The percent of learners that [score] is higher than, without the "%" sign. */
    fun scoreText(score: Int): String = score.coerceIn(0, 100).toString()

    /** The text colour of a character scored [score]; a negative score (not scored yet) keeps the plain text colour. */
    fun scoreLevel(score: Int): Int =
        if (score < 0) Color.parseColor("#1A1A32") else PracticeCommonUtil.getOralTextColor(score, true)
}
