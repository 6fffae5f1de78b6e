/*
 * Captures the List<VideoEntity> generic type so Gson can parse a JSON array into that list.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

class VideoDetailActivityInitPagerDataTypeToken: TypeToken<List<VideoEntity>>() {

}
