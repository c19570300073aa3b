package loyaltyuser

import app.session.UserSession

/** A user signed in to the loyalty account, as UserStorage keeps it. */
typealias LoyaltyUser = UserSession
