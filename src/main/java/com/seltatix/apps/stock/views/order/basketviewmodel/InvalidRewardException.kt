package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

/**
 * Extends DrabeLioException, so handlers for that type also catch it.
 */
class InvalidRewardException : DrabeLioException()
