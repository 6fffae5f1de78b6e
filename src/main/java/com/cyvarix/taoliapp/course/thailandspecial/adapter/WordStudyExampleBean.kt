/*
 * Holds one example row's data. A null or empty wordExplain makes the adapter show the highlighted
 * zh sentence instead of explain pieces.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import com.cyvarix.taoliapp.feat.domain.entity.ExampleSentence
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain

data class WordStudyExampleBean(
    var word: String? = null,
    var pinyin: String? = null,
    var zh: String? = null,
    var en: String? = null,
    var exampleSentence: ExampleSentence? = null,
    var wordExplain: List<WordExplain>? = emptyList()
)
