/*
 * Order-submission error whose fixed message reports a missing authorization token.
 */
package com.seltatix.libs.drabelio.repository

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

class NoAuthTokenException : DrabeLioException("Unable to submit order. No Authorization Token Provided.")
