package app.loyalty

enum class OfferCategory(val value: String) {
    FOOD("food"),
    FUEL("fuel"),
    WASH("wash"),
    DASHCASH("dashcash"),
    HIDE("hide"),
    DISCOUNT_5("discount-5"),
    DISCOUNT_25("discount-25"),
    UNKNOWN("");

    companion object {
        /**
         * Removes spaces, lowercases, and returns the first entry in declaration order whose value
         * is a substring. "Car Wash" becomes "carwash", which gives WASH.
         */
        fun fromText(input: String?): OfferCategory {
            if (input == null) return UNKNOWN
            val sanitized = input.replace(" ", "").lowercase()
            return entries.find { sanitized.contains(it.value) } ?: UNKNOWN
        }
    }
}
