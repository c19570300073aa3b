/*
 * Wraps a JSON error body in a Retrofit HttpException and hands it to HttpErrorParser with a plain
 * Gson, expecting a DrabeLioNumException. One test has grouped field errors under
 * error.full_error; the other is a flat body with message and num.
 */
package com.seltatix.libs.drabelio.error

import com.google.gson.Gson
import net.quavotia.HttpErrorParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

// Sign-up, sign-in and checkout show the message of a failed DrabeLio call; checkout also tells an
// order placed twice by its error number.
class DrabeLioErrorMappingTest {
    private fun parse(status: Int, body: String): DrabeLioNumException {
        val error = HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))
        // The cast throws if the parser returns any other exception type.
        return HttpErrorParser.parse(error, Gson()) as DrabeLioNumException
    }

    @Test
    fun groupedErrorsGiveTheFirstMessageOfTheKey() {
        val e = parse(422, """{"error":{"message":"The given data was invalid.","num":0,"full_error":{"errors":{"email":["The email has already been taken."]},"status_code":422,"message":"The given data was invalid."}}}""")
        // The generic "The given data was invalid." gives way to the first entry of the errors'
        // email list.
        assertEquals("The email has already been taken.", e.message)
        assertEquals(422, e.statusCode)
    }

    @Test
    fun withoutGroupedErrorsTheTopLevelMessageAndNumAreKept() {
        val e = parse(400, """{"message":"This order has already been placed","num":209}""")
        assertEquals("This order has already been placed", e.message)
        // With no grouped errors, 209 survives as errorNum, which is how a second placement of one
        // order is told apart.
        assertEquals(209, e.errorNum)
    }
}
