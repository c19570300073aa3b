/*
 * Three kinds of reward. getEntries returns one immutable EnumEntries list, built once from
 * values() when the class loads.
 */
package app.basket2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardType {
    PURCHASABLE_REWARD,
    PURCHASED_REWARD,
    OFFER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RewardType> getEntries() {
        return $ENTRIES;
    }
}
