/*
 * Pairs an index and an optional RealQuestionPart with an Int type code, defaulting to
 * TYPE_NORMAL; the type field is a plain Int, not limited to the constants 1 to 4.
 */
package com.teldara.practise.ui.adapter.model

import com.teldara.practise.bean.RealQuestionPart

data class RealQuestionPath(
    var index: Int = 0, var part: RealQuestionPart? = null, var type: Int = TYPE_NORMAL
) {
    companion object {
        const val TYPE_TOP = 1

        const val TYPE_NORMAL = 2

        const val TYPE_BOTTOM = 3

        const val TYPE_SINGLE = 4

    }
}
