/*
 * Exact, case-sensitive match, so ASAP in capitals gives false.
 */
package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

fun RecentOrder.isAsapOrder(): Boolean = timeMode == "asap"
