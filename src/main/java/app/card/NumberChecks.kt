package app.card

object NumberChecks {
    /**
     * True for a non-empty text of ASCII digits only.
     */
    fun isDigits(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }
}
