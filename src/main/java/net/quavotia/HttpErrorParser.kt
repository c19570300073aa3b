/*
 * Turns the error body of a failed HTTP response into a DrabeLioNumException that carries the HTTP
 * status code. The JSON is read first as a wrapper whose error field holds the error, then as a
 * bare error. When it has a fullError with grouped errors, each key holding an array adds its
 * first string as the message, with the key as the code. Only the first collected entry is used.
 * parse returns null when there is no body or no entry.
 */
package net.quavotia

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.libs.drabelio.error.DrabeLioError
import com.seltatix.libs.drabelio.error.DrabeLioErrorData
import com.seltatix.libs.drabelio.error.DrabeLioErrorResponse
import com.seltatix.libs.drabelio.error.DrabeLioNumException
import retrofit2.HttpException

object HttpErrorParser {
    private fun DrabeLioError.toErrorDataList(): List<DrabeLioErrorData> {
        return listOf(
            DrabeLioErrorData(this.message ?: "", "", this.num)
        )
    }

    fun parse(e: HttpException, gson: Gson): DrabeLioException? {
        val apiResponseBody = e.response()?.errorBody()
        // OkHttp's string() consumes the body, so it can be read only once.
        apiResponseBody?.string()?.let { rawJson ->
            val drabeLioError = runCatching {
                gson.fromJson(rawJson, DrabeLioErrorResponse::class.java).error
            }.getOrNull() ?: runCatching {
                gson.fromJson(rawJson, DrabeLioError::class.java)
            }.getOrNull()

            val drabeLioFullError = drabeLioError?.fullError
            val groupedErrors = drabeLioFullError?.errors


            val errorDataList: List<DrabeLioErrorData> = when {
                // If neither form parses, the raw body text itself becomes the message.
                drabeLioError == null -> listOf(
                    DrabeLioErrorData(rawJson)
                )
                // Without grouped errors, one entry is built from the error's message (an empty
                // string if null) and its num.
                drabeLioFullError == null || groupedErrors == null -> drabeLioError.toErrorDataList()
                else -> groupedErrors.extractAllErrorData()
            }

            // For example, grouped errors {"email":["Invalid"],"pin":["Required"]} give two
            // entries in key order, and only "Invalid" with code "email" reaches the exception. An
            // empty group gives null.
            return errorDataList.firstOrNull()?.let {
                DrabeLioNumException(
                    it.errorMessage,
                    e.code(),
                    it.errorNum
                )
            }
        }
        return null
    }

    private fun JsonObject.extractErrorData(
        key: String
    ): DrabeLioErrorData? {
        if (this.has(key) && this.get(key).isJsonArray) {
            val errors = this.getAsJsonArray(key)
            // Only the array's first element is used; an empty array gives no entry.
            val message = errors.firstOrNull()?.asString
            return message?.let {
                DrabeLioErrorData(
                    errorMessage = it,
                    errorCode = key
                )
            }
        }
        return null
    }

    private fun JsonObject.extractAllErrorData(): List<DrabeLioErrorData> {
        val errors = mutableListOf<DrabeLioErrorData>()

        this.keySet().forEach { key ->
            val extractedData = this.extractErrorData(key)
            if (extractedData != null) {
                errors.add(extractedData)
            }
        }
        return errors
    }
}
