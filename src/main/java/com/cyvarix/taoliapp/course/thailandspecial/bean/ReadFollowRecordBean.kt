package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.ChannelEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateApi
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinItem

/**
 *  跟读练习录音结构
 */
data class ReadFollowRecordBean(
    var index: Int = 0,
    var subtitle: Subtitle? = null,
    var recordResult: ChannelEvaluateEntity? = null,//录音识别原始结果
    var pinyinTextList: List<PinyinItem> = emptyList(),
    var recordUrl: String? = null,
    var lastResult: EvaluateApi? = null,
    var duration: Long? = null
) : IProguard
