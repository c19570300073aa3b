package com.seltatix.libs.cydavex.network

import dm.a_2
import dm.o_2

/**
 * Suspending, so callers must invoke it from a coroutine or suspend function.
 */
interface CydaVexApi {
    @o_2("fullverify")
    suspend fun isEmailValid(@a_2 body: EmailValidRequest): EmailValidResponse
}
