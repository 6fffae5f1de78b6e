/*
 * Resolves a word's pronunciation to an audio file: it flags the word as loading, reuses a saved
 * Base64 string when one exists, and otherwise synthesizes speech from the content, saves the
 * string and decodes it into the same file.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer
import app.course2.decodeBase64ToFile
import java.io.File

/**
 * 单词语音生成/取缓存并解码为文件
 */
internal suspend fun SpecialExerciseViewModel.wordsSoundGenerate(
    index: Int, id: String, content: String
): IxrotorResp<File> {
    // 语音生成时显示语音加载中效果
    val loadAudioEvent = LoadAudioEvent(1, index)
    soundGenerateMap[id] = loadAudioEvent
    loadAudioEventLiveData.setValue(loadAudioEvent)
    checkCacheFileSize()
    val wordAudioFile = getWordAudioFile(id, content)

    // A saved non-empty string skips the network call, and the reply is coded "200" even when
    // decoding fails, with null data.
    val generatedAudio = loadWordsSoundGenerate(id)
    if (generatedAudio.isNotEmpty()) {
        val isSuccess = decodeBase64ToFile(generatedAudio, wordAudioFile)
        return IxrotorResp(
            "200",
            _data = if (isSuccess) wordAudioFile else null
        )
    }

    val wordbookRepo = AppContainer.container.wordbookDataSource
    val resp = wordbookRepo.fetchVoiceSynthesis(content)
    var isSuccess = false
    val data = resp.getContent()
    // Non-String content leaves the file unset, so the server's code and message return with null
    // data.
    if (data is String) {
        saveWordAudio(id, data)
        isSuccess = decodeBase64ToFile(data, wordAudioFile)
    }

    return IxrotorResp(
        resp.code, resp.msg, resp.total,
        _data = if (isSuccess) wordAudioFile else null
    )
}
