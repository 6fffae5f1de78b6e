package ui

import androidx.annotation.DrawableRes
import com.cyvarix.taoliapp.R

/**
 * The settings panel's pinyin switch. A video without a pinyin caption line can't show pinyin, so
 * its switch stays off.
 */
object PinyinToggleIcons {
    @DrawableRes
    fun iconFor(isMultiCaptionType: Boolean, isShowPinyin: Boolean): Int =
        if (isMultiCaptionType && isShowPinyin) R.drawable.video_detail_ic_toggle_on
        else R.drawable.video_detail_ic_toggle_off
}
