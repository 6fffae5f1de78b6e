/*
 * Marks a word's audio as ready: it records a state-2 load event for the id, publishes it, then
 * publishes the file with its item and page indexes.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import java.io.File

/**
 * 单词音文件就绪：发音加载事件 + 发音状态
 */
internal suspend fun SpecialExerciseViewModel.onWordSoundFileReady(
    file: File, index: Int, id: String, pageIndex: Int
) {
    val loadAudioEvent = LoadAudioEvent(2, index)
    soundGenerateMap[id] = loadAudioEvent
    loadAudioEventLiveData.setValue(loadAudioEvent)
    wordsSoundLiveData.setValue(
        WordsSoundBean(id, file, index = index, pageIndex = pageIndex)
    )
}
