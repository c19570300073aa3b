package app.crashreport

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import fensatix.FensaTix
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object CrashReportUploader {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        // Every method here returns early with no work when FensaTix.isReported is true for this class.
        if (FensaTix.isReported(CrashReportUploader::class.java)) {
            return
        }
        try {
            // getAndSet lets only the first call go on. Later calls return even if that first one
            // threw.
            if (started.getAndSet(true)) {
                return
            }
            // Reports are sent only when auto logging is enabled, but ANRDetector.start() runs either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendAnrReports()
            }
            ANRDetector.start()
        } catch (throwable: Throwable) {
            FensaTix.report(throwable, CrashReportUploader::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        val crashing = FensaTix.isReported(CrashReportUploader::class.java)
        try {
            if (crashing || Utility.isDataProcessingRestricted()) {
                return
            }
            val files = InstrumentUtility.listAnrReportFiles()
            val reports = ArrayList<InstrumentData>(files.size)
            for (file: File in files) {
                reports.add(InstrumentData.Builder.load(file))
            }
            // Only valid reports are kept, then ordered by compareReports before the
            // first five are taken.
            val validReports = reports.filter { it.isValid() }
                .sortedWith { first: InstrumentData, second: InstrumentData -> compareReports(first, second) }
            val array = JSONArray()
            // Send at most five reports
            for (i in 0 until Math.min(validReports.size, 5)) {
                array.put(validReports[i])
            }
            InstrumentUtility.sendReports("anr_reports", array) { response: GraphResponse ->
                onUploadResponse(validReports, response)
            }
        } catch (throwable: Throwable) {
            FensaTix.report(throwable, CrashReportUploader::class.java)
            return
        }
    }

    private fun compareReports(first: InstrumentData, second: InstrumentData): Int {
        if (FensaTix.isReported(CrashReportUploader::class.java)) {
            return 0
        }
        try {
            // A failing comparison counts as a tie, so the sort still finishes.
            return first.compareTo(second)
        } catch (throwable: Throwable) {
            FensaTix.report(throwable, CrashReportUploader::class.java)
            return 0
        }
    }

    private fun onUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
        if (FensaTix.isReported(CrashReportUploader::class.java)) {
            return
        }

        try {
            try {
                // Reports are cleared only when there is no error and the body has success set to
                // true. A body without that key makes getBoolean throw JSONException, which is
                // swallowed, so none is cleared.
                if (response.error == null) {
                    val obj = response.jsonObject
                    if (obj != null && obj.getBoolean("success")) {
                        for (report in validReports) {
                            report.clear()
                        }
                    }
                }
            }
            catch (ignored: JSONException) { }
        }
        catch (th: Throwable) {
            FensaTix.report(th, CrashReportUploader::class.java)
            return
        }
    }
}
