/*
 * Registers the practice_item_option_audio_2 layout under PRACTICE_OPTION_AUDIO_2; all binding is
 * inherited from AudioOptionProvider.
 */
package com.cyvarix.taoliapp.practice.option

import com.cyvarix.taoliapp.R

class Audio2OptionProvider : AudioOptionProvider() {

    override val itemViewType: Int
        get() = PRACTICE_OPTION_AUDIO_2
    override val layoutId: Int
        get() = R.layout.practice_item_option_audio_2
}
