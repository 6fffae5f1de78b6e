/*
 * Fills ChannelVideoFragment's station and video fields from its fragment arguments.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for the video step's own route arguments (the base's are injected by its own). */
class `ChannelVideoFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChannelVideoFragment
        // Without an arguments Bundle, it returns before any assignment, so every field keeps its
        // value.
        val args = substitute.arguments ?: return
        substitute.stationPosition = args.getInt("station_position", substitute.stationPosition)
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null.
        substitute.prevStep = args.getString("prev_step", substitute.prevStep)
        substitute.stationId = args.getString("station_id", substitute.stationId)
        substitute.chapterId = args.getString("chapter_id", substitute.chapterId)
        substitute.grade = args.getInt("grade", substitute.grade)
        substitute.gradeId = args.getString("grade_id", substitute.gradeId)
        substitute.videoId = args.getString("video_id", substitute.videoId)
    }
}
