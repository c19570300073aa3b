package com.soywiz.klock

import java.io.Serializable
import kotlin.math.min

@JvmInline
value class Year(val year: Int) : Comparable<Year>, Serializable {
	// number of days in this year
	fun days(): Int = Companion.days(isLeap())

	// days before the start of this year
	fun daysSinceOne(): Int = Companion.daysSinceOne(year)

	// whether this is a leap year
	fun isLeap(): Boolean = Companion.isLeap(year)

	fun plus(delta: Int): Year = Year(year + delta)

	override fun compareTo(other: Year): Int = year.compareTo(other.year)

	companion object {
		private const val serialVersionUID = 1L

		fun days(leap: Boolean): Int = if (leap) 366 else 365

		// Days before the first day of this year, e.g. year 2 gives 365.
		fun daysSinceOne(year: Int): Int = ((year - 1) * 365) + leapCountSinceOne(year)

		// year containing the given day count
		fun fromDays(days: Int): Year {
			// A 400-year cycle has 146097 days, a century 36524, four years 1461.
			val n400 = days / 146097
			val d400 = days - (146097 * n400)
			// Capped at 3 so the last day of a 400-year cycle stays in the fourth century rather
			// than starting a fifth.
			val n100 = min(d400 / 36524, 3)
			val d100 = d400 - (36524 * n100)
			val n4 = d100 / 1461
			val d4 = d100 - (1461 * n4)
			val n1 = min(d4 / 365, 3)
			val year = (if (days < 0) 0 else 1) + (400 * n400) + (100 * n100) + (4 * n4) + n1
			return Year(year)
		}

		fun isLeap(year: Int): Boolean = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)

		// number of leap days before the given year
		fun leapCountSinceOne(year: Int): Int {
			// Years below 1 walk down from 1, subtracting each leap year, so year 0 gives -1.
			if (year < 1) {
				var count = 0
				var current = 1
				while (current >= year) {
					if (Year(current).isLeap()) count--
					current--
				}
				return count
			} else {
				val temp = year - 1
				return (temp / 4) -
					(temp / 100) +
					(temp / 400)
			}
		}
	}
}
