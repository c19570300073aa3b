/*
 * Plain exception without message or cause, recognized only by type.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

class InvalidCouponException : Exception()
