package practicereply

import app.practice.reply.TextOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Text choice with four options (item type 62, the code PracticeMapper gives such a question).
 */
class TextQuadReplyProvider : TextOptionProvider() {
    override val itemViewType: Int
        get() = 62

    override val layoutId: Int
        get() = R.layout.practice_item_option_text_4
}
