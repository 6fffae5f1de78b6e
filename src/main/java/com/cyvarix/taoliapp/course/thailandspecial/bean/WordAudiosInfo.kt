/*
 * Groups a unit's word audio entries with course, file and unit details; format must run before
 * index or isLastPosition are read.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordAudiosInfo (
    var courseId: String = "",
    var fileUrl: String = "",
    var unitName: String = "",
    var unitSort: Int = 0,
    var wordInfoList: List<WordAudioFileModel> = emptyList()
) : IProguard {

    /**
     * Changes the shared entries in place and returns nothing; an empty list is left as it is.
     */
    fun format() {
        wordInfoList.forEachIndexed { index, wordAudioFileModel ->
            wordAudioFileModel.index = index + 1
            // Only the final entry is marked last; with 3 words the indexes become 1, 2 and 3, and
            // only the third gets true.
            wordAudioFileModel.isLastPosition = index == wordInfoList.size - 1
        }
    }

}
