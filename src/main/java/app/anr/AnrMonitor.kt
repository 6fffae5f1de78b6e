/*
 * Polls the system every 500 ms for processes in the not-responding error state and saves a report
 * built from this process's main-thread stack. startMonitoring schedules checkRunnable on a
 * single-thread scheduled executor, and each run of checkAnrState fetches the ActivityManager and
 * hands it to reportErrorProcesses. lastThreadState is kept across runs, so a stack string equal
 * to the last saved one is not saved again. Each entry point returns early once
 * CrashShield.isReported is true for this class and passes caught Throwables to
 * CrashShield.reportCrash.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrMonitor {
    /**
     * Used as the scheduleAtFixedRate period; on the single executor thread a slow run delays the
     * next one rather than overlapping it.
     */
    private const val INTERVAL_MS = 500
    /**
     * Read once; only error entries carrying this uid are considered.
     */
    private val uid = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Updated only after a report is saved, so a stack that was skipped never replaces it.
     */
    private var lastThreadState: String? = ""
    /**
     * One Runnable instance is reused for every scheduled run.
     */
    private val checkRunnable = Runnable { checkAnrState() }

    @JvmStatic
    @VisibleForTesting
    fun reportErrorProcesses(manager: ActivityManager?) {
        if (CrashShield.isReported(AnrMonitor::class.java)) {
            return
        }
        try {
            if (manager == null) {
                return
            }
            val processes = manager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    process.uid == uid
                ) {
                    // Whichever entry matched, the recorded stack is always the main looper's
                    // thread of this process.
                    val thread = Looper.getMainLooper().thread
                    val threadState = InstrumentUtility.getStackTrace(thread)
                    // A stack is saved only when it differs from the last saved one and
                    // isSDKRelatedThread accepts the thread; otherwise nothing changes.
                    if (threadState != lastThreadState && InstrumentUtility.isSDKRelatedThread(thread)) {
                        lastThreadState = threadState
                        InstrumentData.Builder.build(process.shortMsg, threadState).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun startMonitoring() {
        if (CrashShield.isReported(AnrMonitor::class.java)) {
            return
        }
        try {
            // Initial delay 0 runs the first check at once; a second call would add another
            // periodic task, which AnrReporter.enable's started flag prevents.
            executor.scheduleAtFixedRate(
                checkRunnable,
                0,
                INTERVAL_MS.toLong(),
                TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrMonitor::class.java)
        }
    }

    private fun checkAnrState() {
        if (CrashShield.isReported(AnrMonitor::class.java)) {
            return
        }
        // Exceptions raised here, such as a failed service lookup or cast, end the run quietly and
        // the next tick tries again; only non-Exception Throwables reach reportCrash.
        try {
            val context: Context = FacebookSdk.getApplicationContext()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportErrorProcesses(activityManager)
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrMonitor::class.java)
        }
    }
}
