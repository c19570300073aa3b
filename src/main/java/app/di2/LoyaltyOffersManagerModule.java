/*
 * Builds LoyaltyOffersManager through LoyaltyModule.createLoyaltyRepository from a Context, the
 * UserRepository and OffersRepository; both repositories come from other modules, so the account
 * chain and DrabeLioApi resolve first.
 */
package app.di2;

import android.content.Context;
import app.dashin.OffersRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.loyalty.LoyaltyOffersManager;
import app.option.UserRepository;

public abstract class LoyaltyOffersManagerModule implements Factory {

    public static LoyaltyOffersManager provideLoyaltyOffersManager(LoyaltyModule module, Context context, UserRepository userRepository, OffersRepository offersRepository) {
        return Preconditions.checkNotNullFromProvides(module.createLoyaltyRepository(context, userRepository, offersRepository));
    }
}
