package practicereply

import app.practice.reply.TextOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_3

/**
 * Text choice with three options (item type 61, the code PracticeMapper gives such a question).
 */
class TextDoubleReplyProvider : TextOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_TEXT_3

    override val layoutId: Int
        get() = R.layout.practice_item_option_text_3
}
