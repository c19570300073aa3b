/*
 * Groups wash codes into an active list and an inactive list.
 */
package app.resources2

import com.seltatix.apps.stock.AppWashCode

data class AppWashCodes(
    val activeCodes: List<AppWashCode>,
    val inActiveCodes: List<AppWashCode>
)
