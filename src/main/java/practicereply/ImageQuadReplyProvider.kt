package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Image choice with four options (item type 65, the code PracticeMapper gives such a question).
 */
class ImageQuadReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = 65

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_4
}
