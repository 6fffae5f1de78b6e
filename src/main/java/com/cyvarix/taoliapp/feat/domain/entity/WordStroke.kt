/*
 * Holds one stroke entry: a word, its pinyin and stroke URL.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class WordStroke(
    var pinyin: String? = "",
    var strokeUrl: String? = "",
    var word: String? = "",
) : IProguard
