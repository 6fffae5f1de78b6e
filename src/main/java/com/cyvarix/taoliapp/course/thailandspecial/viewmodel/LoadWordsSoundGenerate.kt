package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import cache.WordAudioCache

/**
 * 生成单词对应的语音
 */
suspend fun loadWordsSoundGenerate(sentenceId: String) = WordAudioCache.generate(sentenceId)
