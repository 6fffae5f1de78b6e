/*
 * Binds text options with the two-choice layout, reusing TextOptionProvider's binding.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.R

class Text2OptionProvider : TextOptionProvider() {
    override val itemViewType: Int = PRACTICE_OPTION_TEXT_2
    override val layoutId: Int = R.layout.practice_item_option_text_2
}
