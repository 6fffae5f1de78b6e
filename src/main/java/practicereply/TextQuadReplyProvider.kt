package practicereply

import app.practice.reply.TextOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_4

/**
 * Text choice with four options (item type 62, the code PracticeMapper gives such a question).
 */
class TextQuadReplyProvider : TextOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_TEXT_4

    override val layoutId: Int
        get() = R.layout.practice_item_option_text_4
}
