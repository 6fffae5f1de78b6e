package practicereply

import app.practice.reply.AudioOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_3

/**
 * Audio choice with three options (item type 67, the code PracticeMapper gives such a question).
 */
class AudioDoubleReplyProvider : AudioOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_AUDIO_3

    override val layoutId: Int
        get() = R.layout.practice_item_option_audio_3
}
