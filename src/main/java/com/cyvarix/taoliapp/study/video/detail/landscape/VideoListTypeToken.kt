/*
 * Captures List<VideoEntity> as a Gson type token for generic deserialization.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

class VideoListTypeToken : TypeToken<List<VideoEntity>>()
