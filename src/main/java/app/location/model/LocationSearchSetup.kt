/*
 * A serializable search setup that pairs a page type with a flag for whether a schedule is
 * required.
 */
package app.location.model

import com.seltatix.drabelio.feature.location.search.pages.PageType
import java.io.Serializable

data class LocationSearchSetup(
    val screen: PageType,
    val requiresSchedule: Boolean,
) : Serializable
