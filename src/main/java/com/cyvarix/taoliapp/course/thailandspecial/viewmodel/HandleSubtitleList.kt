/*
 * Fills each subtitle's millisecond start and end fields from its time strings; the subtitle
 * lookups compare these fields with the playback position.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent

suspend fun handleSubtitleList(bean: ArticleContent) = bean.subtitleList?.apply {
    if (isNotEmpty()) {
        forEach { subtitle ->
            subtitle?.apply {
                startTimeLong = DateUtil.parseTimeToMillis(startTime)
                endTimeLong = DateUtil.parseTimeToMillis(endTime)
            }
        }
    }
}
