/*
 * Writes a CreditCard into a Parcel, rewinds, and rebuilds it through CREATOR, then checks that
 * fields such as amount, zip and isSelected survive. Equality follows accountId but not amount.
 */
package app.basket2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Checkout hands the chosen card on between screens as a Parcelable.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditCardParcelTest {
    @Test
    fun cardSurvivesParcelAndIsEqualByNumberAndAccount() {
        val card = CreditCard(token = "t", cardNumber = "4111", cardSuffix = "1111", expiryyear = 2030,
            expirymonth = 4, accountId = 7, amount = 12.5, tip = 1.5, zip = "30303", isSelected = true)
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        // writeToParcel leaves the position at the end of the data, and createFromParcel reads
        // from the current position, so the parcel must be rewound to 0 first.
        parcel.setDataPosition(0)
        val back = CreditCard.CREATOR.createFromParcel(parcel)
        assertEquals(card, back)
        assertEquals(12.5, back.amount, 0.0)
        assertEquals("30303", back.zip)
        assertEquals(true, back.isSelected)
        // A copy with another amount still equals the original, but a copy with another accountId
        // does not.
        assertEquals(card, card.copy(amount = 99.0))
        assertNotEquals(card, card.copy(accountId = 8))
    }
}
