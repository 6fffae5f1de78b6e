/*
 * Holds an answer's content text and its option answer list, both nullable and defaulting to null.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class SortSentenceAnswerDisplayBean(
    var sortSentenceAnswerContentText: String? = null,
    var optionAnswerList: List<SortSentenceOptionAnswer>? = null,
) : IProguard
