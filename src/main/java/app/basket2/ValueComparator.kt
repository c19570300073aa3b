/*
 * Orders loyalty offers by expiration time, delegating to a supplied comparator that accepts any
 * values, including null.
 */
package app.basket2

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

class LoyaltyOfferComparator(private val comparator: Comparator<Any?>) :  Comparator<AppLoyaltyOffer> {
    override fun compare(o1: AppLoyaltyOffer, o2 : AppLoyaltyOffer): Int{
        return comparator.compare(o1.expirationTime, o2.expirationTime)
    }

}
