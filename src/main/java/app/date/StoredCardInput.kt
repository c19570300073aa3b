package app.date

/**
 * A stored-value (gift) card as the user typed it.
 */
interface StoredCardInput {
    val cardNumber: String
    val cardPin: String
    val saveOnFile: Boolean
}
