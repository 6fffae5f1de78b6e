/*
 * Holds a mutable Int height, zero by default; its unit is not fixed here.
 */
package com.teldara.practise.ui.adapter.model

data class RealQuestionSpace(
    var height: Int = 0
)
