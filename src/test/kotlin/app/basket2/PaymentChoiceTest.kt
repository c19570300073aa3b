package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

// The checkout's payment choice (BasketUtilsKt.select): a gift card pays what its balance covers and
// a chosen card the rest; paying in store replaces the card but keeps the gift card; a gift card
// tapped again pays nothing; a card tapped again replaces paying in store.
class PaymentChoiceTest {

    @Test
    fun giftCardPaysItsBalanceBesideTheOneWayThatPaysTheRest() {
        val basket = Basket().apply { total = 30.0 }
        val card = CreditCardBasketPaymentMethod(CreditCard(accountId = 7), isSelected = true)
        val gift = GiftCardBasketPaymentMethod(StoreValueCard2("", 10.0, null, null, 0.0, 0.0, true, "7890", false), true, false)
        var methods: List<CheckoutParcel> = listOf(card, gift, PayInStoreBasketPaymentMethod())

        methods = methods.select(gift, basket)
        assertEquals(listOf(true, true, false), methods.map { it.isValid })
        assertEquals(10.0, gift.storeValueCard.amount, 0.001)
        assertEquals(20.0, card.creditCard.amount, 0.001)

        methods = methods.select(PayInStoreBasketPaymentMethod(true), basket)
        assertEquals(listOf(false, true, true), methods.map { it.isValid })
        assertEquals(0.0, card.creditCard.amount, 0.001)

        methods = methods.select(methods[1], basket)
        assertFalse(methods[1].isValid)
        assertEquals(0.0, gift.storeValueCard.amount, 0.001)

        methods = methods.select(methods[0], basket)
        assertEquals(listOf(true, false, false), methods.map { it.isValid })
        assertEquals(30.0, card.creditCard.amount, 0.001)

        // a tip goes on the gift card only as far as the balance left after the total
        basket.apply { total = 10.0; tip = 5.0 }
        methods.select(methods[1], basket)
        assertEquals(10.0, gift.storeValueCard.amount, 0.001)
        assertEquals(5.0, card.creditCard.amount, 0.001)
    }
}
