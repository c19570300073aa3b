/*
 * Manages a user's saved payment cards through a remote payment API over a Ktor HttpClient,
 * decoding each reply from a P97Response wrapper and using its inner response. Listing posts the
 * device id and maps the first wallet group whose provider name passes the caller's predicate into
 * Saved cards. Adding fetches a public key, RSA-encrypts the JSON-serialized card fields and posts
 * them with latitude and longitude headers. Deleting sends a DELETE for a Saved card's account id;
 * delete ignores New cards and add ignores Saved ones.
 */
package app.payment.p97

import app.auth.UserStorage
import app.p97.RsaEncryptor
import com.seltatix.drabelio.sdk.p97.model.P97Response
import com.seltatix.drabelio.sdk.p97.model.payment.P97AddCreditCardResponse
import com.seltatix.drabelio.sdk.p97.model.payment.P97AddNewCard
import com.seltatix.drabelio.sdk.p97.model.payment.P97CCDataToEncrypt
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import com.seltatix.drabelio.sdk.p97.model.payment.P97EncCardBlock
import com.seltatix.drabelio.sdk.p97.model.payment.P97FundingRequest
import com.seltatix.drabelio.sdk.p97.model.payment.P97FundingResponse
import com.seltatix.drabelio.sdk.p97.model.payment.P97InputCreditCard
import com.seltatix.drabelio.sdk.p97.model.payment.P97PublicKey
import com.seltatix.drabelio.sdk.p97.model.payment.P97Wallet
import com.seltatix.drabelio.sdk.p97.networking.api.P97Routing
import com.seltatix.drabelio.sdk.p97.networking.api.appendRoute
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The two mapper functions turn typed-in card data and wallet entries into P97CreditCard values,
 * so the conversion is chosen by whoever builds the repository.
 */
class PaymentMethodRepository(
    private val client: HttpClient,
    private val userStorage: UserStorage,
    private val deviceId: String,
    private val mapperInputDataToPaymentMethod: (P97InputCreditCard) -> P97CreditCard,
    private val mapperWalletToPaymentMethod: (P97Wallet) -> P97CreditCard
) : CreditCardStore<P97CreditCard> {

    companion object {
        /**
         * Wires mappers that wrap input as New and copy a wallet's source id, last four, brand and
         * expiry into Saved.
         */
        fun create(client: HttpClient, userStorage: UserStorage, deviceId: String): PaymentMethodRepository =
            PaymentMethodRepository(
                client,
                userStorage,
                deviceId,
                { data ->
                    P97CreditCard.New(data)
                },
                { data ->
                    P97CreditCard.Saved(
                        data.userPaymentSourceId,
                        data.lastFour,
                        data.brandName,
                        data.expDate
                    )
                }
            )
    }

    override suspend fun getPaymentMethods(fundingProviderName: (String) -> Boolean): List<P97CreditCard> {
        val r = client.post {
            appendRoute(P97Routing.getFundingSources)
            contentType(ContentType.Application.Json)
            setBody(P97FundingRequest(deviceId))
        }

        // Only the first wallet group whose provider name matches is used; if none matches or its
        // wallets list is null, an empty list comes back.
        return r.body<P97Response<P97FundingResponse>>()
            .let { rp ->
                rp.response
                    .wallets
                    .firstOrNull { fundingProviderName(it.fundingProviderName) }
                    ?.let { wallet -> wallet.wallets?.map(mapperWalletToPaymentMethod) } ?: emptyList()
            }
    }

    override suspend fun deleteCard(paymentMethod: P97CreditCard) {
        // Only cards already stored at P97 can be deleted
        if (paymentMethod !is P97CreditCard.Saved) return

        val r = client.delete {
            appendRoute(P97Routing.deleteWalletFunding(paymentMethod.accountId))
        }
        // The response body is read and discarded, so the call returns nothing to the caller.
        r.body<Any>()
    }

    /**
     * The deviceId parameter shadows the constructor's deviceId, so the request body carries the
     * caller's value; a return of 0 means no card was registered.
     */
    override suspend fun addCard(paymentMethod: P97CreditCard, lat: Double, long: Double, deviceId: String): Long {
        // Only newly entered cards can be registered
        if (paymentMethod !is P97CreditCard.New) return 0

        // The key is fetched on every add, before the request builder runs, because the card data
        // is encrypted while the body is being built.
        val publicKey = fetchPublicKey()

        val r = client.post {
            contentType(ContentType.Application.Json)
            appendRoute(P97Routing.registerPayment)
            header("x-p97-latitude", "$lat")
            header("x-p97-longitude", "$long")

            val cc = paymentMethod.inputData
            val data = P97CCDataToEncrypt(
                pan = cc.number,
                cvv = cc.cvvCode,
                expDate = cc.expDate,
                zipCode = cc.zipCode
            )
            // Card data is sent only in encrypted form, using the public key from P97
            val encData = RsaEncryptor().encrypt(Json.encodeToString(data), publicKey)
            val newCard = P97AddNewCard(P97EncCardBlock(encData), deviceId)
            setBody(newCard)
        }

        val response = r.body<P97Response<P97AddCreditCardResponse>>()

        // Returns the payment source id that the server assigned to the new card.
        return response.response.userPaymentSourceId
    }

    /**
     * Returns the public key string exactly as received, which addCard hands to RsaEncryptor.
     */
    suspend fun fetchPublicKey(): String {
        val r = client.get {
            appendRoute(P97Routing.getPublicKey)
        }

        return r.body<P97Response<P97PublicKey>>().response.publicKey
    }

}
