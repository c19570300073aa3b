package app.di2;

import android.content.Context;
import app.dashin.OffersRepository;
import ii.c_2;
import ii.d_2;
import app.loyalty.LoyaltyOffersManager;
import app.option.UserRepository;

public abstract class LoyaltyOffersManagerModule implements d_2 {

    /**
     * The manager comes from createLoyaltyRepository over UserRepository and OffersRepository;
     * both are needed before it can be built.
     */
    public static LoyaltyOffersManager provideLoyaltyOffersManager(LoyaltyModule module, Context context, UserRepository userRepository, OffersRepository offersRepository) {
        return c_2.d(module.createLoyaltyRepository(context, userRepository, offersRepository));
    }
}
