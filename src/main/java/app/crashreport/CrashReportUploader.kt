package app.crashreport

import com.facebook.i_2
import com.facebook.m_2
import app.facebook.internal.p0_2
import f4.c_2
import f4.k_2
import app.crashreport.b_2
import fensatix.a_2
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object CrashReportUploader {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        // Every method here returns early with no work when a_2.d reports true for this class.
        if (a_2.d(CrashReportUploader::class.java)) {
            return
        }
        try {
            // getAndSet lets only the first call go on. Later calls return even if that first one
            // threw.
            if (started.getAndSet(true)) {
                return
            }
            // Reports are sent only when i_2.p() is true, but b_2.d() runs either way.
            if (i_2.p()) {
                sendAnrReports()
            }
            b_2.d()
        } catch (throwable: Throwable) {
            a_2.b(throwable, CrashReportUploader::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        val crashing = a_2.d(CrashReportUploader::class.java)
        try {
            if (crashing || p0_2.a0()) {
                return
            }
            val files = k_2.l()
            val reports = ArrayList<c_2>(files.size)
            for (file: File in files) {
                reports.add(c_2.a_2.d(file))
            }
            // Only reports whose f() is true are kept, then ordered by compareReports before the
            // first five are taken.
            val validReports = reports.filter { it.f() }
                .sortedWith { first: c_2, second: c_2 -> compareReports(first, second) }
            val array = JSONArray()
            // Send at most five reports
            for (i in 0 until Math.min(validReports.size, 5)) {
                array.put(validReports[i])
            }
            k_2.s("anr_reports", array) { response: m_2 ->
                onUploadResponse(validReports, response)
            }
        } catch (throwable: Throwable) {
            a_2.b(throwable, CrashReportUploader::class.java)
            return
        }
    }

    private fun compareReports(first: c_2, second: c_2): Int {
        if (a_2.d(CrashReportUploader::class.java)) {
            return 0
        }
        try {
            // A failing comparison counts as a tie, so the sort still finishes.
            return first.b(second)
        } catch (throwable: Throwable) {
            a_2.b(throwable, CrashReportUploader::class.java)
            return 0
        }
    }

    private fun onUploadResponse(validReports: List<c_2>, response: m_2) {
        if (a_2.d(CrashReportUploader::class.java)) {
            return
        }

        try {
            try {
                // Reports get a() only when b() is null and the body has success set to true. A
                // body without that key makes getBoolean throw JSONException, which is swallowed,
                // so a() runs on none.
                if (response.b() == null) {
                    val obj = response.d()
                    if (obj != null && obj.getBoolean("success")) {
                        for (report in validReports) {
                            report.a()
                        }
                    }
                }
            }
            catch (ignored: JSONException) { }
        }
        catch (th: Throwable) {
            a_2.b(th, CrashReportUploader::class.java)
            return
        }
    }
}
