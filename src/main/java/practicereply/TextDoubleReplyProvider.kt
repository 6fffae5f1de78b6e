package practicereply

import app.practice.reply.TextOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Text choice with three options (item type 61, the code PracticeMapper gives such a question).
 */
class TextDoubleReplyProvider : TextOptionProvider() {
    override val itemViewType: Int
        get() = 61

    override val layoutId: Int
        get() = R.layout.practice_item_option_text_3
}
