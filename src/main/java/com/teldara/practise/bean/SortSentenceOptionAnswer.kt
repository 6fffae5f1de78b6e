/*
 * Holds one option answer's option ID, word and word ID, all nullable.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class SortSentenceOptionAnswer(
    var optionId: String? = null,
    var word: String? = null,
    var wordId: String? = null
) : IProguard
