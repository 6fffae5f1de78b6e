/*
 * Holds a video address, an image address and a flag for hiding the title, all tied to one word.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

data class WordStudyVideoModel(
    var wordInfoItem: WordInfoItem? = null,
    var imageUrl:String = "",
    var videoUrl:String = "",
    var isHideTitle:Boolean = false
): IProguard
