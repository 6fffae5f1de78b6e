/*
 * Binds text options with the four-choice layout, reusing TextOptionProvider's binding.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.R

class Text4OptionProvider : TextOptionProvider() {
    override val itemViewType: Int = PRACTICE_OPTION_TEXT_4
    override val layoutId: Int = R.layout.practice_item_option_text_4
}
