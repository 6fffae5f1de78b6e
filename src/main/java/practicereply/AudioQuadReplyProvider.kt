package practicereply

import app.practice.reply.AudioOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_4

/**
 * Audio choice with four options (item type 68, the code PracticeMapper gives such a question).
 */
class AudioQuadReplyProvider : AudioOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_AUDIO_4

    override val layoutId: Int
        get() = R.layout.practice_item_option_audio_4
}
