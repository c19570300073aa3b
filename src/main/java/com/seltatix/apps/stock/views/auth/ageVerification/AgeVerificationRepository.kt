/*
 * Implements EaivService over DrabeLioApi and turns each raw HTTP response into a typed result.
 * Both calls first read the success and error bodies as strings. A successful response with a body
 * is then sorted by its __typename. An unsuccessful response with an error body becomes a Failure
 * parsed from that JSON, and any other combination throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.seltatix.libs.drabelio.api.models.EaivFailureResponse
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitResult
import com.seltatix.libs.drabelio.api.models.EaivSuccessResponse
import app.drabelio.service.DrabeLioApi
import okhttp3.ResponseBody
import retrofit2.Response
import age.verification.EaivService

class AgeVerificationRepository(
    private val api: DrabeLioApi,
    private val gson: Gson
) : EaivService {

    override suspend fun startEaiv(request: EaivStartRequest): EaivRepositoryResult {
        val response = api.startEaiv(request).toResponseBodies()
        val body = response.body
        val errorBody = response.error

        return when {
            response.isSuccessful && body != null -> parseStartResponse(body)
            !response.isSuccessful && errorBody != null -> {
                val error = gson.fromJson(errorBody, EaivFailureResponse::class.java)
                EaivRepositoryResult.Failure(error)
            }

            else -> error("EAIV response body is empty")
        }
    }

    override suspend fun submitEaiv(request: EaivSubmitRequest): EaivSubmitResult {
        val response = api.submitEaiv(request).toResponseBodies()
        val body = response.body
        val errorBody = response.error

        return when {
            response.isSuccessful && body != null -> parseSubmitResponse(body)
            !response.isSuccessful && errorBody != null -> EaivSubmitResult.Failure(
                response = gson.fromJson(errorBody, EaivFailureResponse::class.java)
            )

            else -> error("EAIV response body is empty")
        }
    }

    private fun parseStartResponse(body: String): EaivRepositoryResult {
        val typename = extractTypename(body)
        // Both the failed and the additional-prompt typenames count as failure at start. At submit
        // only the failed typename does, so an additional-prompt reply there becomes Success.
        return when (typename) {
            "EaivIdentityVerificationResultFailed",
            "EaivIdentityVerificationRequireAdditionalPrompt" -> {
                EaivRepositoryResult.Failure(
                    response = gson.fromJson(body, EaivFailureResponse::class.java)
                )
            }

            else -> EaivRepositoryResult.Success(
                response = gson.fromJson(body, EaivSuccessResponse::class.java)
            )
        }
    }

    private fun parseSubmitResponse(body: String): EaivSubmitResult {
        val typename = extractTypename(body)
        // Submit success carries no payload, so the body is deserialized only for a failed reply.
        return when (typename) {
            "EaivIdentityVerificationResultFailed" -> EaivSubmitResult.Failure(
                response = gson.fromJson(body, EaivFailureResponse::class.java)
            )

            else -> EaivSubmitResult.Success
        }
    }

    /**
     * Each body is read to a string once here, because an OkHttp ResponseBody stream can be
     * consumed only once. All later parsing works on these strings.
     */
    private fun Response<ResponseBody>.toResponseBodies(): Bodies {
        return Bodies(
            isSuccessful = isSuccessful,
            body = body()?.string(),
            error = errorBody()?.string()
        )
    }

    /**
     * A missing __typename gives null, which both parsers treat as success. A body that is not a
     * JSON object makes asJsonObject throw.
     */
    private fun extractTypename(body: String): String? {
        return JsonParser.parseString(body).asJsonObject.get("__typename")?.asString
    }

    private data class Bodies(
        val isSuccessful: Boolean,
        val body: String?,
        val error: String?
    )
}
