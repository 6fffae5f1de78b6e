/*
 * Registers the practice_item_option_image_2 layout under PRACTICE_OPTION_IMAGE_2; all binding is
 * inherited from ImageOptionProvider.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.R

class Image2OptionProvider : ImageOptionProvider() {

    override val itemViewType: Int
        get() = PRACTICE_OPTION_IMAGE_2
    override val layoutId: Int
        get() = R.layout.practice_item_option_image_2
}
