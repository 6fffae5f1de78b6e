package progress

import com.tencent.mmkv.MMKV

/**
 * How far each video of a unit course was watched, by video id: the duration saved when it played to
 * its end (ms); 0 when it was never finished.
 */
object VideoProgressStore {

    private val store: MMKV get() = MMKV.mmkvWithID("video_progress")

    fun save(videoId: String, duration: Long) {
        store.encode(videoId, duration)
    }

    fun load(videoId: String): Long = store.decodeLong(videoId, 0L)
}
