/*
 * Holds one mutable title string, which is empty by default.
 */
package com.teldara.practise.ui.adapter.model

data class RealQuestionPathTitle(
    var title: String = ""
)
