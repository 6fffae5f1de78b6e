/*
 * Holds one image address together with the word it belongs to, as a mutable record.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

data class WordStudyImageModel(
    var wordInfoItem: WordInfoItem? = null,
    /**
     * 图片地址
     * */
    var url:String = ""
): IProguard
