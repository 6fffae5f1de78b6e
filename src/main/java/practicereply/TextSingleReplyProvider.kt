package practicereply

import app.practice.reply.TextOptionProvider
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_2

/**
 * Text choice with two options (item type 60, the code PracticeMapper gives such a question).
 */
class TextSingleReplyProvider : TextOptionProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_TEXT_2

    override val layoutId: Int
        get() = R.layout.practice_item_option_text_2
}
