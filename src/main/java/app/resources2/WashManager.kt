/*
 * Fetches wash codes and wash products from WashStoreService and turns them into app models.
 * getWashCodes keeps only codes whose expiry is still in the future, splitting them into unused
 * (active) and used (inactive) lists, each sorted earliest expiry first. submitWashStoreCode
 * returns every verified code, expired or not, as the active list, with an empty inactive list.
 * getWashProducts turns each product's HTML list description into plain item strings.
 * expiryFormatter is shared with WashCodeMapper.
 */
package app.resources2

import app.auth3.TokenManager
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.libs.drabelio.api.models.WashStoreCodeRequest
import app.repository.AccountService
import app.dashin.WashStoreService
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WashManager(
    private val washRepository: WashStoreService,
    private val userRepository: AccountService,
    private val tokenManager: TokenManager
) {
    companion object {
        /**
         * Z expects an offset written like +0000 with no colon, and SSS needs exactly three
         * fraction digits; other shapes fail to parse and yield a null expiry.
         */
        val expiryFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        private const val invalidMarker = "invalid"
        private const val unsetId = -1L
    }

    /**
     * For "<ul><li>A</li><li>B</li></ul>", removing the ul tags and splitting on both li tags
     * gives "", "A", "", "B", "", and the filter keeps A and B; whitespace between items would
     * survive as its own entry.
     */
    private fun splitListItems(bulletedContents: String): List<String> {
        return bulletedContents.replace("<ul>", "")
            .replace("</ul>", "")
            .split("<li>", "</li>")
            .filter { it.isNotEmpty() }
    }

    suspend fun getWashCodes(): AppWashCodes {
        val activeCodes = mutableListOf<AppWashCode>()
        val inActiveCodes = mutableListOf<AppWashCode>()
        washRepository.fetchWashStatus()
            .forEach {
                val appWashCode = WashCodeMapper.toAppWashCode(it)
                val expiryDate = appWashCode.expiryDate
                // Codes with a null expiry are dropped along with expired ones; the offset-free
                // expiry is compared with the device's local time.
                if (expiryDate != null && expiryDate.isAfter(LocalDateTime.now())) {
                    when {
                        it.used -> inActiveCodes.add(appWashCode)
                        else -> activeCodes.add(appWashCode)
                    }
                }
            }
        return AppWashCodes(
            activeCodes.sortedWith(UnusedWashCodeComparator()),
            inActiveCodes.sortedWith(UsedWashCodeComparator())
        )
    }

    suspend fun getWashProducts(): List<AppWashProduct> =
        washRepository.fetchWashStores()
            .records
            .map {
                AppWashProduct(
                    it.product.productType,
                    splitListItems(it.product.description),
                    it.productCode,
                    it.productId,
                    it.unitPrice,
                    it.product.logoUrl ?: ""
                )
            }

    suspend fun submitWashStoreCode(
        code: String,
        storeNumber: String,
        locationType: LocationType
    ): AppWashCodes {
        val washCodes = washRepository.verifyWashStoreCode(
            locationType.value,
            WashStoreCodeRequest(code, storeNumber)
        )
            .map {
                WashCodeMapper.toAppWashCode(it)
            }
            .sortedWith(AllWashCodeComparator())
        return AppWashCodes(washCodes, listOf())
    }

    private class UnusedWashCodeComparator : Comparator<AppWashCode> {
        override fun compare(o1: AppWashCode?, o2: AppWashCode?): Int {
            return compareValues(o1!!.expiryDate, o2!!.expiryDate)
        }
    }

    private class UsedWashCodeComparator : Comparator<AppWashCode> {
        override fun compare(o1: AppWashCode?, o2: AppWashCode?): Int {
            return compareValues(o1!!.expiryDate, o2!!.expiryDate)
        }
    }

    /**
     * compareValues orders a null expiry before any date, so codes with a missing or unparseable
     * expiry come first in submitWashStoreCode's result.
     */
    private class AllWashCodeComparator : Comparator<AppWashCode> {
        override fun compare(o1: AppWashCode?, o2: AppWashCode?): Int {
            return compareValues(o1!!.expiryDate, o2!!.expiryDate)
        }
    }
}
