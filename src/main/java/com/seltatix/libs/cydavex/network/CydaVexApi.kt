/*
 * Retrofit service that posts an email check to fullverify and suspends until the response is
 * parsed.
 */
package com.seltatix.libs.cydavex.network

import retrofit2.http.Body
import retrofit2.http.POST

interface CydaVexApi {
    @POST("fullverify")
    suspend fun isEmailValid(@Body body: EmailValidRequest): EmailValidResponse
}
