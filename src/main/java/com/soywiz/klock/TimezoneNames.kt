package com.soywiz.klock

import java.io.Serializable

data class TimezoneNames(val namesToOffsets: Map<String, m_2>) : Serializable {
	constructor(vararg pairs: Pair<String, m_2>) : this(pairs.toMap())

	companion object {
		private const val serialVersionUID = 1L

		// PDT and PST map to -7 and -8; GMT and UTC both map to zero.
		@JvmStatic
		val a = TimezoneNames(
			"PDT" to m_2.a(-7.0),
			"PST" to m_2.a(-8.0),
			"GMT" to m_2.a(0.0),
			"UTC" to m_2.a(0.0)
		)
	}
}
