package com.seltatix.drabelio.core.api

/**
 * A hand-off mode as the order flow passes it around; delivery.DeliveryModeType holds the values.
 */
interface DeliveryMode
