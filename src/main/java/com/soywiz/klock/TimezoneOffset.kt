package com.soywiz.klock

import java.io.Serializable
import korlibs.time.TimeSpan
import korlibs.time.milliseconds
import korlibs.time.minutes
import kotlin.math.abs

@JvmInline
value class TimezoneOffset(val milliseconds: Double) : Comparable<TimezoneOffset>, Serializable {
	// offset in minutes
	fun totalMinutes(): Double = milliseconds / 60000

	/**
	 * Truncates toward zero, so -90.5 minutes gives -90.
	 */
	fun totalMinutesInt(): Int = totalMinutes().toInt()

	/**
	 * The sign is dropped and comes only from positive(); -330 minutes gives hours 5, minutes 30.
	 */
	private fun deltaTotalMinutesAbs(): Int = abs(totalMinutes().toInt())

	// hours part of the absolute offset
	fun deltaHoursAbs(): Int = deltaTotalMinutesAbs() / 60

	// minutes part of the absolute offset
	fun deltaMinutesAbs(): Int = deltaTotalMinutesAbs() % 60

	/**
	 * A zero offset counts as non-negative and gets a plus sign.
	 */
	fun positive(): Boolean = milliseconds >= 0.0

	fun time(): TimeSpan = milliseconds.milliseconds

	// "UTC" for a zero offset, otherwise "GMT+hhmm" or "GMT-hhmm"
	fun timeZone(): String {
		val sign = if (positive()) "+" else "-"
		val hours = deltaHoursAbs().toString().padStart(2, '0')
		val minutes = deltaMinutesAbs().toString().padStart(2, '0')
		return if (time() == 0.minutes) "UTC" else "GMT$sign$hours$minutes"
	}

	override fun compareTo(other: TimezoneOffset): Int = milliseconds.compareTo(other.milliseconds)

	companion object {
		private const val serialVersionUID = 1L

		fun fromMilliseconds(milliseconds: Double): TimezoneOffset = TimezoneOffset(milliseconds)
	}
}
