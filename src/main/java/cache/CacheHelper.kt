package cache

import androidx.media3.datasource.cache.Cache
import app.common.AppStorage
import media.player.ExoPlayerFactory
import java.io.File

/**
 * The video players' media cache. It is the one cache of [ExoPlayerFactory]: a cache directory can
 * be opened by a single cache per process.
 */
class CacheHelper private constructor() {

    /** Opens the cache now, so that the first source built afterwards finds it ready. */
    fun ensureCache() {
        ExoPlayerFactory.getCache()
    }

    fun cache(): Cache = ExoPlayerFactory.getCache()

    fun cacheDir(): File = AppStorage.INSTANCE.videoCacheDir

    companion object {
        val instance: CacheHelper by lazy { CacheHelper() }
    }
}
