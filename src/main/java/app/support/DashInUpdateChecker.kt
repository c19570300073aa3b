/*
 * Decides whether the app must be force-updated by comparing the fixed current version 3.1.0 with
 * a minimum version read from the DashIn options cache. When the minimum is higher, it launches
 * UpdateActivity. Callers use shouldPromptUpdate, which refreshes the cache before it checks. A
 * flag in the companion, shared by all instances, records a launch, and while it is set, checks
 * return true without reading options until resetUpdateShown clears it.
 */
package app.support

import android.content.Intent
import app.dashin.DashInOptionsCache
import app.logging.Logger
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.update.UpdateActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class DashInUpdateChecker(
    private val dashInOptionsRepository: DashInOptionsCache
) {
    private suspend fun checkForUpdate(): Boolean {
        if (wasShown()) return true
        // A failed read is logged and treated like a missing option, which never forces an update.
        val minVersion = try {
            dashInOptionsRepository
                .getOptionValue("android_force_update_to_version")
        } catch (t: Throwable) {
            Logger.e(t)
            null
        }?.trim()
        val miniVer = if (minVersion.isNullOrBlank()) "" else minVersion
        val needUpdate = isUpdateRequired(miniVer)
        if (needUpdate) {
            try {
                val ctx = DrabeLioApplication.instance
                val intent = Intent(ctx, UpdateActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ctx.startActivity(intent)
                // Set only after startActivity returns, so a failed launch lets the next check try
                // again.
                updateShown.set(true)
            } catch (t: Throwable) {
                Logger.e(t)
            }
        }
        return needUpdate
    }

    companion object {
        private val updateShown = AtomicBoolean(false)

        fun resetUpdateShown() {
            updateShown.set(false)
        }

        fun isUpdateShown(): Boolean {
            return updateShown.get()
        }
    }

    suspend fun shouldPromptUpdate(): Boolean {
        dashInOptionsRepository.refresh()
        return checkForUpdate()
    }

    // Each part is cut at its first non-digit; parts without a number are dropped
    private fun parseVersion(version: String): List<Int> {
        val parts = version.trim()
            .split(".")
            .mapNotNull { part ->
                val end = part.indexOfFirst { !it.isDigit() }
                (if (end >= 0) part.substring(0, end) else part).toIntOrNull()
            }
        // Text with no numeric parts compares as version 0.
        return if (parts.isEmpty()) listOf(0) else parts
    }

    private fun wasShown(): Boolean = updateShown.get()

    private fun isUpdateRequired(
        minVersion: String
    ): Boolean {
        if (minVersion.isBlank()) return false
        val curParts = parseVersion("3.1.0")
        val minParts = parseVersion(minVersion)
        val maxLength = max(curParts.size, minParts.size)
        // Missing trailing parts count as 0, so 3.1 equals 3.1.0. For example, minimum 3.2 against
        // 3.1.0 returns true at index 1, while minimum 3.1 ends the loop and returns false.
        for (i in 0 until maxLength) {
            val curPart = curParts.getOrElse(i) { 0 }
            val minPart = minParts.getOrElse(i) { 0 }
            if (minPart > curPart) return true
            if (minPart < curPart) return false
        }
        return false
    }
}
