package practicereply

import app.practice.reply.ImageOptionProvider
import com.cyvarix.taoliapp.R

/**
 * Image choice with two options (item type 63, the code PracticeMapper gives such a question).
 */
class ImageSingleReplyProvider : ImageOptionProvider() {
    override val itemViewType: Int
        get() = 63

    override val layoutId: Int
        get() = R.layout.practice_item_option_image_2
}
