package practicereply

import app.practice.reply.AudioOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_2

/**
 * Audio choice with two options (item type 66, the code PracticeMapper gives such a question).
 */
class AudioSingleReplyProvider : AudioOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_AUDIO_2

    override val layoutId: Int
        get() = R.layout.practice_item_option_audio_2
}
