/*
 * Single-method callback reporting whether pinyin should now be shown.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnPinyinStateChangeListener {
    fun onPinyinStateChange(show: Boolean)
}
