package practicereply

import app.practice.reply.AudioOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Audio choice with four options (item type 68, the code PracticeMapper gives such a question).
 */
class AudioQuadReplyProvider : AudioOptionProvider() {
    override val itemViewType: Int
        get() = 68

    override val layoutId: Int
        get() = R.layout.practice_item_option_audio_4
}
