package wordbook

import com.airbnb.lottie.LottieDrawable
import com.cyvarix.taoliapp.R

/**
 * The word book main page's animation per study state (1 waiting, 2 tapped, 3 review again,
 * 4 resting, 5 tapped while resting) and the tips shown while state 2 plays.
 * States 1 and 4 loop; 2, 3 and 5 play once, and their end sends the page back to 1 or 4.
 */
object StudyAnimationConfig {

    private const val FOLDER = "wordbook/anim"

    fun imageFolder(studyState: Int): String = "$FOLDER/images/"

    fun animationFile(studyState: Int): String = "$FOLDER/study_state_${studyState.coerceIn(1, 5)}.json"

    fun repeatCount(studyState: Int): Int = if (studyState == 1 || studyState == 4) LottieDrawable.INFINITE else 0

    /** The last tip takes one of [tipArgs] as its argument. */
    fun tipResIds(): List<Int> = listOf(
        R.string.wordbook_main_ip_tips1,
        R.string.wordbook_main_ip_tips2,
        R.string.wordbook_main_ip_tips3,
        R.string.wordbook_main_ip_tips4,
    )

    fun tipArgs(): List<Int> = listOf(5, 10, 20)
}
