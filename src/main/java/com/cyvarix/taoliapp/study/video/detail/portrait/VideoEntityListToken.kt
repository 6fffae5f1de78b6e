/*
 * Captures List<VideoEntity?>? as a Gson TypeToken, so the generic element type is kept for
 * deserializing.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

private class VideoEntityListToken : TypeToken<List<VideoEntity?>?>()
