/*
 * Holds one course unit's ids, name, sort position and list of word audio entries, with an empty
 * or zero default for every field.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordAudiosJsonModel(
    var courseId: String = "",
    var unitId: String = "",
    var unitName: String = "",
    var unitSort: Int = 0,
    var wordInfoList: List<WordAudioFileModel> = emptyList()
) : IProguard
