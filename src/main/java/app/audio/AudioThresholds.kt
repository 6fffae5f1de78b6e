package app.audio

import app.prefs.AppConfig

/**
 * The limits of a recording for evaluation: its longest and shortest duration, and how many of the
 * recorder's mic samples (one each 200 ms) may be quiet, or loud, before AudioRecordEvaluator acts.
 */
object AudioThresholds {

    /** The recorder samples the mic every 200 ms. */
    private const val SAMPLE_MILLIS = 200L

    const val maxRecordMillis: Long = 15_000L
    const val minRecordMillis: Long = 1_000L

    /** Quiet samples in a row that mean silence: the configured quiet duration. */
    @JvmStatic
    fun checkLowDbMaxCount(): Int = (AppConfig.oralEvaluateMinDbMaxDuration / SAMPLE_MILLIS).toInt()

    /** Loud samples that end a quiet run: the configured ignore duration. */
    @JvmStatic
    fun checkIgnoreHighDbMaxCount(): Int = (AppConfig.oralEvaluateIgnoreMaxDuration / SAMPLE_MILLIS).toInt()

    @JvmStatic
    fun maxRecordDuration(): Long = maxRecordMillis

    @JvmStatic
    fun minRecordDuration(): Long = minRecordMillis

    @JvmStatic
    fun maxRecordMillis(): Long = maxRecordMillis

    @JvmStatic
    fun maxDurationMs(): Long = maxRecordMillis

    @JvmStatic
    fun minDurationMs(): Long = minRecordMillis

    @JvmStatic
    fun maxDuration(): Long = maxRecordMillis

    @JvmStatic
    fun minDuration(): Long = minRecordMillis

    @JvmStatic
    fun recordDurationMillis(): Long = maxRecordMillis

    @JvmStatic
    fun getDurationMillis(): Long = maxRecordMillis
}
