/*
 * Catalogue of relative API paths: fixed routes are vals, and routes needing an identifier are
 * functions that put it into the path. None of them sets query parameters.
 */
package com.seltatix.drabelio.sdk.p97.networking.api

internal object P97Routing {
    val signIn = P97Route("users/authenticate")

    /**
     * Logout and refresh build the same users/{token} path, so the route alone does not tell them
     * apart.
     */
    fun logoutUser(token: String) = P97Route("users/$token")
    fun refreshUser(token: String) = P97Route("users/$token")

    val signUp = P97Route("users/create")
    val registerPayment = P97Route("wallet/register")
    val getPublicKey = P97Route("wallet/register/publickey")
    val getFundingSources = P97Route("wallet/funding")

    /**
     * The Long id is written as decimal text, so 42 gives wallet/funding/42.
     */
    fun deleteWalletFunding(id: Long) = P97Route("wallet/funding/${id}")

    val payOutside = P97Route("pay/outside/store")
    val cancelTransaction = P97Route("mppa/mobile-fueling-cancel")

    fun transactionStatus(transactionId: String) = P97Route("transactions/statusPoll/$transactionId")

    val getWashCodes = P97Route("transactions/carwashcodes")

    fun getGuestToken() = P97Route("oauth/login/guest")

    fun getStoreById(id: String) = P97Route("stores/details/$id")

    fun getTransaction(transactionId: String) = P97Route("transactions/$transactionId")

}
