package com.seltatix.apps.stock.utils

import loyaltyuser.LoyaltyUser

/** The Marketing Cloud contact key of a user: its user id, null for the empty session. */
fun getContactKey(user: LoyaltyUser): String? = user.userId.takeIf { it.isNotEmpty() }
