/*
 * Records objects whose code threw, and can log the exception through the Facebook SDK's
 * instrumentation. Its state is a process-wide weak set of reported objects plus a debug flag.
 * reportCrash only acts after enableDebug(), isReported reads the set, and reset or clearReports
 * empties it.
 */
package crash

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Weak keys let reported objects be garbage-collected; once collected, they drop out of the
     * set.
     */
    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var debugEnabled = false

    @JvmStatic
    fun enableDebug() {
        debugEnabled = true
    }

    @JvmStatic
    @VisibleForTesting
    fun disableDebug() {
        debugEnabled = false
    }

    @JvmStatic
    @VisibleForTesting
    fun isDebugEnabled(): Boolean {
        // Rethrowing on the main thread is always switched off.
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun release(o: Any?) {
        // Nothing to release.
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (!debugEnabled) {
            return

        }
        reportedObjects.add(o)
        // The crash is analyzed and its record saved only when the SDK's automatic app-event
        // logging is on.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        // Whether anything is thrown depends on isDebugEnabled(), not on the debugEnabled flag
        // checked above.
        rethrowOnMainThread(e)
    }

    @VisibleForTesting
    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (isDebugEnabled()) {
            Handler(Looper.getMainLooper())
                .post {
                    throw RuntimeException(
                        throwable)
                }
        }
    }

    @JvmStatic
    fun reset() {
        clearReports()
    }

    @JvmStatic
    fun clearReports() {
        reportedObjects.clear()
    }
}
