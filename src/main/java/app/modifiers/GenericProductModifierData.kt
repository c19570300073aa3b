/*
 * Holds the values one modifier row displays: its labels, cost, calories, discount, thumbnail,
 * selection state and flags.
 */
package app.modifiers

data class GenericProductModifierData(
    val title: String,
    val subTitle: String,
    val cost: Double = 0.0,
    val calories: Int=0,
    val isSelected: Boolean,
    val thumbnailUrl: String,
    val hasNested: Boolean,
    val showCheckbox: Boolean,
    val enabled: Boolean = true,
    val discount:Double=0.0
) {

}
