/*
 * Binds text options with the three-choice layout, reusing TextOptionProvider's binding.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.R

/** 3个选项 */
class Text3OptionProvider : TextOptionProvider() {
    override val itemViewType: Int = PRACTICE_OPTION_TEXT_3
    override val layoutId: Int = R.layout.practice_item_option_text_3
}
