/*
 * Declares, as a Retrofit interface, the suspend HTTP calls the app makes for accounts, sign-in
 * codes, content lists, restaurants, wash codes, PAR offers and basket submission. Retrofit builds
 * the implementation, and each call sends one request to a path relative to the Retrofit base URL.
 * Calls with a model return type decode the body and throw on a non-2xx status. Calls returning
 * Response<ResponseBody> give the status and raw body back without throwing. The No-Authentication
 * and P97Headers values are fixed request headers attached only to the calls that declare them.
 */
package app.drabelio.service

import com.seltatix.drabelio.sdk.punchh.networking.models.request.ForgotPasswordRequest
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.libs.drabelio.api.models.AltriaEventResponse
import com.seltatix.libs.drabelio.api.models.DashInOptionsResponse
import com.seltatix.libs.drabelio.api.models.DashboardPromoItems
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import com.seltatix.libs.drabelio.api.models.LogInRequest
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.OTPResponse
import com.seltatix.libs.drabelio.api.models.PARCardOffer
import com.seltatix.libs.drabelio.api.models.PPlusOffersResponse
import com.seltatix.libs.drabelio.api.models.ParOffersActivateRequest
import com.seltatix.libs.drabelio.api.models.ParOffersActivateResponse
import com.seltatix.libs.drabelio.api.models.ParOffersReturnRequest
import com.seltatix.libs.drabelio.api.models.ParTransaction
import com.seltatix.libs.drabelio.api.models.PurchasableOffersResponse
import com.seltatix.libs.drabelio.api.models.PurchasedOffersResponse
import com.seltatix.libs.drabelio.api.models.RefreshTokenRequest
import com.seltatix.libs.drabelio.api.models.RestaurantsResponse
import com.seltatix.libs.drabelio.api.models.SignUpRequest
import com.seltatix.libs.drabelio.api.models.SubmitGuestOrderRequest
import com.seltatix.libs.drabelio.api.models.SubmitOrderRequest
import com.seltatix.libs.drabelio.api.models.SubmitOrderResponse
import com.seltatix.libs.drabelio.api.models.UpdateUserRequest
import com.seltatix.libs.drabelio.api.models.UserResponse
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import com.seltatix.libs.drabelio.api.models.WashCode
import com.seltatix.libs.drabelio.api.models.WashProductsResponse
import com.seltatix.libs.drabelio.api.models.WashStoreCodeRequest

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DrabeLioApi {
    /**
     * Creates an account from a SignUpRequest and returns the new user, even though the parameter
     * is named loginRequest.
     */
    @POST("user/create")
    suspend fun createUser(
        @Body loginRequest: SignUpRequest,
    ): UserResponse

    /**
     * With no return type, any response body is discarded, but a non-2xx status still throws.
     */
    @GET("user/logout")
    suspend fun logout()

    @GET("user")
    suspend fun getUser(): UserResponse

    @PUT("user")
    suspend fun updateUser(
        @Body updateUserRequest: UpdateUserRequest,
    ): UserResponse

    /**
     * Trades the refresh token in the body for a fresh UserResponse, and carries the
     * No-Authentication header like the other pre-sign-in calls.
     */
    @POST("user/refresh")
    @Headers("No-Authentication: true")
    suspend fun refreshUser(
        @Body refreshRequest: RefreshTokenRequest,
    ): UserResponse

    /**
     * Asks for a password reset e-mail for the address; made before sign-in, so without
     * authentication.
     */
    @POST("user/forgot_password")
    @Headers("No-Authentication: true")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequest,
    )

    /**
     * Sends a one-time code; verifyOtp then takes that code and returns the signed-in user.
     */
    @POST("cognito/sendOtp")
    @Headers("No-Authentication: true")
    suspend fun sendOtp(
        @Body request: OTPRequest,
    ): OTPResponse

    @POST("user/verify")
    @Headers("No-Authentication: true")
    suspend fun verifyOtp(
        @Body request: VerifyOTPRequest,
    ): UserResponse

    @POST("user/login")
    @Headers("No-Authentication: true")
    suspend fun logIn(
        @Body request: LogInRequest,
    ): UserResponse

    /**
     * Both content calls read a typed list from content/type/{type}/list, with the type fixed in
     * the path.
     */
    @GET("content/type/DashInOption/list")
    suspend fun getDashInOptions(): DashInOptionsResponse

    @GET("content/type/DashInContentAdvertising/list")
    suspend fun getDashboardPromoItems(): DashboardPromoItems

    /**
     * The fixed drabelio=calendars query stays in the URL, and Retrofit appends the calendar
     * window, position, radius and limit after it.
     */
    @GET("restaurants/near?drabelio=calendars")
    suspend fun getRestaurantsNear(
        @Query("drabelio_calendars_from") calendarStart: String,
        @Query("drabelio_calendars_to") calendarEnd: String,
        @Query("lat") lat: Double,
        @Query("long") `long`: Double,
        @Query("radius") radius: Double,
        @Query("limit") limit: Int,
    ): RestaurantsResponse

    /**
     * Retrofit URL-encodes restaurantId before putting it in the path, and the same calendar
     * window is sent as for the nearby search.
     */
    @GET("restaurants/{restaurantId}?drabelio=calendars")
    suspend fun getRestaurant(
        @Path("restaurantId") restaurantId: String,
        @Query("drabelio_calendars_from") calendarStart: String,
        @Query("drabelio_calendars_to") calendarEnd: String,
    ): RestaurantsResponse

    /**
     * Finds a restaurant by its store number instead of its id, and returns the same
     * RestaurantsResponse shape.
     */
    @GET("restaurants/byref/{storeNumber}?drabelio=calendars")
    suspend fun getRestaurantByRef(
        @Path("storeNumber") storeNumber: String,
        @Query("drabelio_calendars_from") calendarStart: String,
        @Query("drabelio_calendars_to") calendarEnd: String,
    ): RestaurantsResponse

    /**
     * Posts store details for the given product type and returns the wash codes issued.
     */
    @POST("wash/codes")
    suspend fun postWashCodes(
        @Query("producttype") productType: String,
        @Body request: WashStoreCodeRequest,
    ): List<WashCode>

    /**
     * The product catalogue is fetched without authentication, unlike the code endpoints around
     * it.
     */
    @GET("wash/products")
    @Headers("No-Authentication: true")
    suspend fun getWashProducts(): WashProductsResponse

    @GET("wash/codes")
    suspend fun getWashCodes(): List<WashCode>

    @GET("par/offers/non-purchasable")
    suspend fun getNonPurchasableParOffers(): List<PARCardOffer>

    @GET("par/offers/purchasable")
    suspend fun getPurchasableOffers(): PurchasableOffersResponse

    /**
     * Returning offers uses the same response type as activating them.
     */
    @POST("par/offers/purchasable/return")
    suspend fun returnParOffers(
        @Query("clientid") clientId: String,
        @Body request: ParOffersReturnRequest,
    ): ParOffersActivateResponse

    @POST("par/offers/activate")
    suspend fun activateParOffers(
        @Query("clientid") clientId: String,
        @Body request: ParOffersActivateRequest,
    ): ParOffersActivateResponse

    @GET("par/offers/vouchers")
    suspend fun getPurchasedOffers(
        @Query("clientid") clientId: String,
    ): PurchasedOffersResponse

    @GET("par/offers/altria")
    suspend fun getAltriaOffers(
        @Query("clientid") clientId: String,
    ): List<PPlusOffersResponse>

    @GET("par/offers/punch-card")
    suspend fun getPunchCardOffers(): List<PARCardOffer>

    /**
     * Logs an offer event for the client and returns the server's acknowledgement.
     */
    @POST("par/offers/activity-log")
    suspend fun postAltriaEvent(
        @Query("clientid") clientId: String,
        @Body request: AltriaEventRequest,
    ): AltriaEventResponse

    @GET("par/transactions")
    suspend fun getParTransactions(): List<ParTransaction>

    /**
     * Returns the raw Response, so an error status does not throw. Callers must check isSuccessful
     * and read or close the body themselves.
     */
    @POST("par/eaiv/start")
    suspend fun startEaiv(
        @Body request: EaivStartRequest,
    ): Response<ResponseBody>

    @POST("par/eaiv/submit")
    suspend fun submitEaiv(
        @Body request: EaivSubmitRequest,
    ): Response<ResponseBody>

    /**
     * The basketId path segment is filled from the parameter named userId. A fresh
     * Kount-Session-Id header goes with each submission.
     */
    @POST("baskets/{basketId}/submit")
    @Headers("P97Headers: true")
    suspend fun submitOrder(
        @Path("basketId") userId: String,
        @Header("Kount-Session-Id") kountSessionId: String,
        @Query("clientid") clientId: String,
        @Body request: SubmitOrderRequest,
    ): SubmitOrderResponse

    /**
     * Same endpoint and headers as submitOrder; only the request body type differs, for guest
     * checkout.
     */
    @POST("baskets/{basketId}/submit")
    @Headers("P97Headers: true")
    suspend fun submitGuestOrder(
        @Path("basketId") userId: String,
        @Header("Kount-Session-Id") kountSessionId: String,
        @Query("clientid") clientId: String,
        @Body request: SubmitGuestOrderRequest,
    ): SubmitOrderResponse
}
