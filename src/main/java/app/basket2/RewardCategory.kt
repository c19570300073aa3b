/*
 * The reward categories an offer can be sorted into.
 */
package app.basket2

enum class RewardCategory {
    FOOD,
    FUEL,
    WASH,
    DASHCASH,
    NONE;

    companion object {
        /**
         * Trims, lowercases and removes spaces, so " Dash Cash " gives DASHCASH; null or unknown
         * text gives NONE.
         */
        fun parseCategory(rewardCategoryString: String?) =
            when (rewardCategoryString?.trim()?.lowercase()?.replace(" ", "")) {
                "food" -> FOOD
                "fuel" -> FUEL
                "wash" -> WASH
                "dashcash" -> DASHCASH
                else -> NONE
            }
    }
}
