/*
 * Holds an id, an audio URL and an index that defaults to -1.
 */
package com.cyvarix.taoliapp.wordbook.study

import com.cyvarix.taoliapp.fx.common.IProguard

data class TopWordsSoundBean(
    var id: String = "",
    var audioUrl: String = "",
    var index: Int = -1
) :IProguard
