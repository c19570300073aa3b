/*
 * Builds a LoyaltyOffersManager from a Context, a UserRepository and an OffersRepository. It
 * creates a new instance on every call and keeps no cache.
 */
package app.di2

import android.content.Context
import app.loyalty.LoyaltyOffersManager
import app.dashin.OffersRepository
import app.option.UserRepository

class LoyaltyModule {

    /**
     * drabelioLoyaltyRepository becomes loyaltyRepository; named arguments make the order irrelevant.
     */
    fun createLoyaltyRepository(
        context: Context,
        userRepository: UserRepository,
        drabelioLoyaltyRepository: OffersRepository
    ): LoyaltyOffersManager {
        // The arguments are forwarded exactly as received, with no checks or defaults added here.
        return LoyaltyOffersManager(
            loyaltyRepository = drabelioLoyaltyRepository,
            context = context,
            userRepository = userRepository,
        )
    }

}
