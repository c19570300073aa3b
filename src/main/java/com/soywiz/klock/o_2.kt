package com.soywiz.klock

import java.io.Serializable
import korlibs.time.TimeSpan
import korlibs.time.milliseconds
import korlibs.time.minutes
import kotlin.math.abs

@JvmInline
value class o_2(val milliseconds: Double) : Comparable<o_2>, Serializable {
	// offset in minutes
	fun q(): Double = milliseconds / 60000

	/**
	 * Truncates toward zero, so -90.5 minutes gives -90.
	 */
	fun u(): Int = q().toInt()

	/**
	 * The sign is dropped and comes only from f(); -330 minutes gives hours 5, minutes 30.
	 */
	private fun e(): Int = abs(q().toInt())

	// hours part of the absolute offset
	fun b(): Int = e() / 60

	// minutes part of the absolute offset
	fun c(): Int = e() % 60

	/**
	 * A zero offset counts as non-negative and gets a plus sign.
	 */
	fun f(): Boolean = milliseconds >= 0.0

	fun h(): TimeSpan = milliseconds.milliseconds

	// "UTC" for a zero offset, otherwise "GMT+hhmm" or "GMT-hhmm"
	fun m(): String {
		val sign = if (f()) "+" else "-"
		val hours = b().toString().padStart(2, '0')
		val minutes = c().toString().padStart(2, '0')
		return if (h() == 0.minutes) "UTC" else "GMT$sign$hours$minutes"
	}

	override fun compareTo(other: o_2): Int = milliseconds.compareTo(other.milliseconds)

	companion object {
		private const val serialVersionUID = 1L

		fun a(milliseconds: Double): o_2 = o_2(milliseconds)
	}
}
