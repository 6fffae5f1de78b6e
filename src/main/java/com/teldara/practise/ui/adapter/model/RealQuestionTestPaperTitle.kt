/*
 * Holds one mutable title string, which stays empty unless set.
 */
package com.teldara.practise.ui.adapter.model

data class RealQuestionTestPaperTitle(
    var title: String = ""
)
