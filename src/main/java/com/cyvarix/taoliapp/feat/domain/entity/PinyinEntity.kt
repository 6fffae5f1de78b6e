/*
 * Describes one pinyin cell: its text, its category code, its audio resource and a tag that marks
 * how the cell is laid out. isAudioPlaying is the only mutable field, so playback state changes in
 * place.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class PinyinEntity(
    /**
     * 拼音文本
     */
    val text: String,

    /**
     * 单元名（区分不同拼音、声母、韵母）
     */
    val cat: Int,

    /**
     * 音频资源id
     */
    val audioRawId: Int,

    /**
     * 拼音标签
     * 1. section 拼音分区
     * 2. placeholder 占位
     * 3. fill 填充
     */
    val tag: String = "",

    /**
     * 拼音描述
     */
    val desc: String = "",

    /**
     * 音频播放状态
     */
    var isAudioPlaying: Boolean = false

) : IProguard {

    fun isSection(): Boolean {
        // Tags match exactly and are case-sensitive. The default empty tag makes all three checks
        // return false.
        return tag == "section"
    }

    fun isPlaceholder(): Boolean {
        return tag == "placeholder"
    }

    fun isFill(): Boolean {
        return tag == "fill"
    }
}
