/*
 * Drives AgeVerificationRepository over a real Retrofit DrabeLioApi pointed at a StubServer. The
 * test first signs in by sending and verifying a one-time code, which fills token. Every later
 * request carries that token as a bearer header, so the repository calls must come after this
 * step. Each startEaiv result is cast to Success or Failure, and a wrong cast fails the test with
 * a ClassCastException.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import com.seltatix.libs.drabelio.api.models.EaivAddress
import com.seltatix.libs.drabelio.api.models.EaivAnswer
import com.seltatix.libs.drabelio.api.models.EaivAnswerSet
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitResult
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

// Identity verification against the backend stand-in, for a user signed in by phone and code: a
// start answered with questions, a wrong answer refused and right ones passed, an under-21 birth date refused, and a
// missing address turned into a prompt, all told apart by the repository from __typename.
class AgeVerificationRepositoryTest {
    private val phone = "+12175550142"
    /**
     * Empty until verifyOtp returns. The interceptor reads the property on each request, so the
     * value set later reaches the repository's calls.
     */
    private var token = ""
    private val port = StubServer.start(0)

    /**
     * Uses the same Gson as the repository, so request and reply bodies are read one way. Retrofit
     * needs the base URL to end in a slash.
     */
    private fun api(): DrabeLioApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .baseUrl("http://127.0.0.1:$port/drabelio/")
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .build()
        .create(DrabeLioApi::class.java)

    /**
     * Sends a single address. The default city is the one the right answer expects, and an empty
     * city is how the address-prompt case is reached.
     */
    private fun start(birthdate: String, city: String = "Springfield") = EaivStartRequest(
        "Sam", "Rivera", phone, birthdate, null, listOf(EaivAddress("1 Main St", null, city, "IL", "62701"))
    )

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun questionsThenAnswersAreJudgedAndRefusalsToldApart() = runBlocking {
        val api = api()
        val session = api.sendOtp(OTPRequest(phone)).session!!
        token = api.verifyOtp(VerifyOTPRequest(phone, session, StubServer.lastCodeSentTo(phone))).accessToken
        val repository = AgeVerificationRepository(api, GsonProvider.gson)

        val started = repository.startEaiv(start("1990-03-14")) as EaivRepositoryResult.Success
        val questions = started.response.questionSet.questions
        assertEquals(2, questions.size)
        // Picks any year choice other than 1990, the birth year sent at start, so the second
        // answer is wrong while the first is right.
        val wrongYear = questions[1].choices.first { it.text != "1990" }.id
        val wrong = repository.submitEaiv(EaivSubmitRequest(started.response.conversationId, EaivAnswerSet(
            started.response.questionSet.id,
            listOf(EaivAnswer("q1", questions[0].choices.first { it.text == "Springfield" }.id), EaivAnswer("q2", wrongYear))
        )))
        assertEquals("VERIFICATION_FAILED", (wrong as EaivSubmitResult.Failure).response?.reason)

        // A birth date that makes the person younger than 21 is refused at start, before any
        // questions.
        val under21 = repository.startEaiv(start("2015-01-01")) as EaivRepositoryResult.Failure
        assertEquals("VERIFICATION_FAILED", under21.response.reason)

        // An empty city gets a prompt for another address and no reason; Failure carries the two
        // separately.
        val noCity = repository.startEaiv(start("1990-03-14", city = "")) as EaivRepositoryResult.Failure
        assertEquals("EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS", noCity.response.prompt)
        assertTrue(noCity.response.reason == null)

        // A fresh start gives a new conversation and question set. The answers pair the questions,
        // in order, with the city and then the year.
        val again = repository.startEaiv(start("1990-03-14")) as EaivRepositoryResult.Success
        val answers = again.response.questionSet.questions.zip(listOf("Springfield", "1990")).map { (question, text) ->
            EaivAnswer(question.id, question.choices.first { it.text == text }.id)
        }
        val passed = repository.submitEaiv(EaivSubmitRequest(again.response.conversationId, EaivAnswerSet(again.response.questionSet.id, answers)))
        assertEquals(EaivSubmitResult.Success, passed)
    }
}
