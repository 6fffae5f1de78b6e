/*
 * Tests AudioRecorder through a listener that logs each callback's name into events and keeps its
 * arguments. Robolectric's main looper is moved forward by hand with idleMainLooper, so the
 * recorder's timed progress reports and its automatic stop run at chosen moments. Each test grants
 * or denies RECORD_AUDIO on the shadow application before it builds the recorder. It then starts a
 * recording and checks the order of the callbacks, the error codes -1 and -2, and that nothing
 * more arrives after a completion, a stop or a cancel.
 */
package app.audio

import android.Manifest
import android.app.Application
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

/** The recorder wrapper drives a MediaRecorder and reports start, progress, completion and errors. */
@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {

    /**
     * Set in setUp before each test, so every recorder is built on the Robolectric application
     * whose permissions the test has just changed.
     */
    private lateinit var app: Application
    /**
     * Keeps the order of the callbacks by name; the tests compare the full sequence, or only its
     * size before and after moving time on, to show that nothing else fired.
     */
    private val events = mutableListOf<String>()
    private var started: File? = null
    private var completed: Pair<File, Long>? = null
    private val progress = mutableListOf<Int>()
    private val errors = mutableListOf<Pair<Int, String>>()

    private val listener = object : AudioRecorderListener {
        override fun onRecordStart(file: File) { events += "start"; started = file }
        override fun onRecording(maxAmplitude: Double, db: Double, progress: Int) {
            // The qualifier is needed because the parameter named progress hides the test's
            // progress list.
            events += "recording"; this@AudioRecorderTest.progress += progress
        }
        override fun onRecordComplete(file: File, duration: Long) { events += "complete"; completed = file to duration }
        override fun onRecordError(errorCode: Int, message: String) { events += "error"; errors += errorCode to message }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * The recording tests call this before building the recorder; the denial test uses
     * denyPermissions instead.
     */
    private fun grantMic() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @Test
    fun recordsUntilItsDurationAndReportsProgressAndTheFile() {
        grantMic()
        val recorder = AudioRecorder(app, listener)

        // Worked numbers: with a 4000 ms duration, each progress report is elapsed time over 4000
        // as a percent, and a stop before 1000 ms counts as too short.
        recorder.startRecord(duration = 4000L, minDuration = 1000L)

        val file = started
        assertNotNull("onRecordStart gives the output file", file)
        assertTrue(file!!.exists())
        // external cache when storage is mounted, else the app's cache
        val base = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) app.externalCacheDir else app.cacheDir
        assertEquals(File(base, "audio"), file.parentFile)
        assertTrue(file.name.endsWith(".aac"))

        // no stop yet: a progress report each second, as a percent of the requested 4 s
        ShadowLooper.idleMainLooper(2000L, MILLISECONDS)
        // After 2000 ms there have been two one-second reports: 1000/4000 gives 25 and 2000/4000
        // gives 50.
        assertEquals(listOf(25, 50), progress)
        assertNull(completed)

        // the duration ends the recording by itself
        ShadowLooper.idleMainLooper(2100L, MILLISECONDS)
        // By now 4100 ms have passed. The 3000 ms report adds 75, and at 4000 ms the recording
        // completes instead of reporting 100, so the list ends at 75.
        val done = completed
        assertNotNull("onRecordComplete after the duration", done)
        assertEquals(file, done!!.first)
        assertTrue("duration ${done.second}", done.second >= 4000L)
        assertEquals(listOf(25, 50, 75), progress)
        assertEquals(listOf("start", "recording", "recording", "recording", "complete"), events)
        assertTrue(errors.isEmpty())

        // nothing more is reported after completion
        val before = events.size
        // Three more seconds past completion: neither a progress report nor a completion is still
        // queued.
        ShadowLooper.idleMainLooper(3000L, MILLISECONDS)
        assertEquals(before, events.size)
    }

    @Test
    fun withoutTheMicPermissionItReportsErrorMinusOneAndDoesNotStart() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val recorder = AudioRecorder(app, listener)

        recorder.startRecord(3000L)

        // The error comes with code -1 and its fixed message, and started stays null because
        // onRecordStart never ran.
        assertEquals(listOf(-1 to "录音失败，请检查是否开启录音权限"), errors)
        assertNull(started)
    }

    @Test
    fun stoppingBeforeTheMinimumReportsTooShort() {
        grantMic()
        val recorder = AudioRecorder(app, listener)
        recorder.startRecord(duration = 10_000L, minDuration = 1000L)
        // 500 ms is under the 1000 ms minimum, so the stopRecord below must give code -2 and no
        // completion.
        ShadowLooper.idleMainLooper(500L, MILLISECONDS)

        recorder.stopRecord()

        assertEquals(listOf(-2 to "说话时间太短"), errors)
        assertNull(completed)
    }

    @Test
    fun stoppingAfterTheMinimumCompletesWithTheElapsedTime() {
        grantMic()
        val recorder = AudioRecorder(app, listener)
        recorder.startRecord(duration = 10_000L, minDuration = 1000L)
        ShadowLooper.idleMainLooper(1500L, MILLISECONDS)

        recorder.stopRecord()

        val done = completed
        assertNotNull(done)
        assertEquals(started, done!!.first)
        // The window starts at the 1500 ms the looper moved and leaves up to 100 ms of slack in
        // the measured time.
        assertTrue("duration ${done.second}", done.second in 1500L..1600L)
        // the auto stop was cleared: nothing more at the old deadline
        val before = events.size
        // This moves past the original 10 000 ms deadline; the unchanged event count shows that
        // stopRecord removed the pending automatic stop and the progress reports.
        ShadowLooper.idleMainLooper(10_000L, MILLISECONDS)
        assertEquals(before, events.size)
    }

    @Test
    fun cancelDropsTheRecordingWithoutCallbacks() {
        grantMic()
        val recorder = AudioRecorder(app, listener)
        recorder.startRecord(duration = 3000L)
        recorder.cancel()
        val before = events.size

        ShadowLooper.idleMainLooper(5000L, MILLISECONDS)

        // Only "start" came before the cancel, and moving 5000 ms past the 3000 ms duration adds
        // nothing.
        assertEquals(1, before)
        assertEquals(before, events.size)
        assertNull(completed)
    }
}
