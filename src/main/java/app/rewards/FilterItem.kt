/*
 * Label and count for one filter option, plus whether it's selected.
 */
package app.rewards

data class FilterItem(
    val id: String,
    val label: String,
    val itemCount: Int,
    val isSelected: Boolean
)
