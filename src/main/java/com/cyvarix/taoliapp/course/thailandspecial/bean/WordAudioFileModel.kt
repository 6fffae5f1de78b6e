/*
 * Mutable audio entry for one word; WordAudiosInfo.format fills in index and isLastPosition, not
 * the caller.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so the class can be built with no arguments; index is 1-based once
 * format has run.
 */
data class WordAudioFileModel (
    var wordId: String = "", //单词id
    var text: String = "",
    var soundUrl: String = "",
    var isInTurtle: Boolean = false, //是否在生词本中
    var progress: Float = 0f, // 播放进度
    var playState: Int = 0, // 播放状态
    var index: Int = 0,  // 当前单词在列表中的位置
    var isLastPosition: Boolean = false // 是否最后一个
) : IProguard
