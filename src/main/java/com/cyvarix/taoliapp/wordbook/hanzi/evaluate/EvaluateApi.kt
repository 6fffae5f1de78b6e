package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

/** The score of one evaluated recording, as the follow-reading screens keep it (written from their callers). */
data class EvaluateApi(
    val score: Int = 0,
)
