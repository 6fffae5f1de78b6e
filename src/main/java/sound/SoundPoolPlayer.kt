package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2

/**
 * Short sounds of res/raw played through one SoundPool, each loaded once and played by its
 * resource id.
 */
class SoundPoolPlayer private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: SoundPoolPlayer? = null

        fun getInstance(): SoundPoolPlayer =
            instance ?: synchronized(this) {
                instance ?: SoundPoolPlayer(getApplicationContext2()).also { instance = it }
            }
    }

    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(3)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /** resource id to the SoundPool's sound id */
    private val soundIds = HashMap<Int, Int>()

    /** SoundPool's sound id to the volume it plays at once loaded */
    private val pendingPlays = HashMap<Int, Float>()

    init {
        soundPool.setOnLoadCompleteListener { pool, loadedId, status ->
            val volume = pendingPlays.remove(loadedId)
            if (status == 0 && volume != null) {
                pool.play(loadedId, volume, volume, 1, 0, 1f)
            }
        }
    }

    fun load(resId: Int) {
        if (!soundIds.containsKey(resId)) {
            soundIds[resId] = soundPool.load(context, resId, 1)
        }
    }

    /**
     * A sound not loaded before is loaded now and plays once the pool has it.
     */
    @JvmOverloads
    fun play(resId: Int, volume: Float = 1f) {
        val soundId = soundIds[resId]
        if (soundId != null) {
            soundPool.play(soundId, volume, volume, 1, 0, 1f)
            return
        }
        load(resId)
        pendingPlays[soundIds.getValue(resId)] = volume
    }
}
