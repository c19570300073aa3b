/*
 * Order-submission error whose fixed message reports that no basket is in progress.
 */
package com.seltatix.libs.drabelio.repository

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

class NoBasketException : DrabeLioException("Unable to submit order. No in progress basket.")
