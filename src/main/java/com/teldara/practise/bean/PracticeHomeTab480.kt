/*
 * Tab data for the practice home screen, holding three section question sets, a level list and the
 * current selection.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field defaults to null, so callers must handle absent sections and an unset selection.
 */
data class PracticeHomeTab480(
    var hearing: RealQuestionSub? = null,
    var read: RealQuestionSub? = null,
    var writing: RealQuestionSub? = null,
    var hskLevels: List<Int>? = null,
    var selectLevel: Int? = null,
    var selectType: Int? = null // 1 听力，2 阅读 3 写作
) : IProguard
