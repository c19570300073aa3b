package com.seltatix.apps.stock.utils

import app.basket2.CreditCard
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Convert a card expiration date string to a LocalDate
 * @return LocalDate from the expiration date string
 */
fun CreditCard.toLocalDate(): LocalDate = ZonedDateTime.parse(expiration).toLocalDate()

/**
 * Check if the card has expired
 */
fun CreditCard.isExpired(): Boolean = toLocalDate().isBefore(LocalDate.now())

/**
 * Check if the card's expiration date is less than 30 days away
 */
fun CreditCard.isExpiringSoon(): Boolean = toLocalDate().let { date ->
    !isExpired() && date.isBefore(LocalDate.now().plusDays(30))
}
