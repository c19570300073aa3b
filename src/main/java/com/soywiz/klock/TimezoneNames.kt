/*
 * Maps timezone abbreviations to UTC offsets as TimeSpan values; the vararg constructor builds the
 * map with toMap, so a repeated name keeps its last offset. DEFAULT covers four names.
 */
package com.soywiz.klock

import korlibs.time.TimeSpan
import korlibs.time.hours
import java.io.Serializable

data class TimezoneNames(val namesToOffsets: Map<String, TimeSpan>) : Serializable {
	constructor(vararg pairs: Pair<String, TimeSpan>) : this(pairs.toMap())

	companion object {
		private const val serialVersionUID = 1L

		@JvmStatic
		val DEFAULT = TimezoneNames(
			"PDT" to (-7.0).hours,
			"PST" to (-8.0).hours,
			"GMT" to 0.0.hours,
			"UTC" to 0.0.hours
		)
	}
}
