package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import sound.SoundGenerator

/**
 * 生成单词对应的语音
 */
suspend fun loadWordsSoundGenerate(sentenceId: String) = SoundGenerator.generate(sentenceId)
