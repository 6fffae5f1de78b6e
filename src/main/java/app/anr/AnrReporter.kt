/*
 * Uploads stored ANR reports once per process and then starts live monitoring. enable is guarded
 * by the started flag; it calls sendReports only when auto logging of app events is on, and calls
 * AnrMonitor.startMonitoring in either case. sendReports loads every ANR report file, keeps the
 * valid ones, sorts them with InstrumentData's compareTo and sends at most five under
 * "anr_reports". Its callback, onReportsSent, clears exactly those sent reports on a success
 * answer. Each method returns early, or 0, once CrashShield.isReported is true for this class.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrReporter {
    /**
     * Cap per upload: with 8 valid reports, the first 5 after sorting are sent, and the other 3
     * are left untouched for a later run.
     */
    private const val MAX_REPORTS = 5
    private val started: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun enable() {
        if (CrashShield.isReported(AnrReporter::class.java)) {
            return
        }
        try {
            // Repeated calls neither re-send reports nor schedule a second monitoring task.
            if (started.getAndSet(true)) {
                return
            }
            // With auto logging off nothing is uploaded, but monitoring still starts below.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrMonitor.startMonitoring()
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrReporter::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun sendReports() {
        if (CrashShield.isReported(AnrReporter::class.java)) {
            return
        }
        try {
            // When data processing is restricted, no file is loaded and nothing is sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportFiles = InstrumentUtility.listAnrReportFiles()
            // One InstrumentData per file; invalid ones are filtered out in the next loop.
            val reports = ArrayList<InstrumentData>(reportFiles.size)
            for (file in reportFiles) {
                reports.add(InstrumentData.Builder.load(file))
            }
            val lastReports = ArrayList<InstrumentData>()
            for (report in reports) {
                if (report.isValid) {
                    lastReports.add(report)
                }
            }
            // sortedWith returns a new list; the order is whatever InstrumentData.compareTo
            // defines.
            val sortedReports = lastReports.sortedWith { lhs, rhs -> compareReports(lhs, rhs) }

            // Example: 3 valid reports give limit 3, and 12 give 5.
            var limit = Math.min(sortedReports.size, MAX_REPORTS)
            val result = JSONArray()
            for (i in 0 until limit) {
                result.put(sortedReports[i])
            }

            // The callback receives the same first limit reports that were put into result, so
            // only sent reports can be cleared.
            InstrumentUtility.sendReports("anr_reports", result) { response ->
                onReportsSent(sortedReports.take(limit), response)
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrReporter::class.java)
        }
    }

    private fun compareReports(lhs: InstrumentData, rhs: InstrumentData): Int {
        if (CrashShield.isReported(AnrReporter::class.java)) {
            return 0
        }
        return try {
            // Returning 0 when compareTo throws treats the pair as equal, so the sort still
            // completes.
            lhs.compareTo(rhs)
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrReporter::class.java)
            0
        }
    }

    private fun onReportsSent(reports: List<InstrumentData>, response: GraphResponse) {
        if (CrashShield.isReported(AnrReporter::class.java)) {
            return
        }
        try {
            // An error response leaves every report untouched. clear() runs only when the body
            // holds "success": true.
            if (response.error != null) {
                return
            }
            val jsonObject = response.jsonObject
            // A body without a "success" key, or with a non-boolean value, throws JSONException,
            // which is swallowed here and keeps every report.
            try {
                if (jsonObject != null && jsonObject.getBoolean("success")) {
                    for (report in reports) {
                        report.clear()
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(e, AnrReporter::class.java)
        }
    }
}
