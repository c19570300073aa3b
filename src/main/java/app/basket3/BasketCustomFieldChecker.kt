/*
 * Reports whether a basket has a non-blank value for every named custom field, looking fields up
 * by label. With no names given, the result is true.
 */
package app.basket3

import com.seltatix.DrabeLioCoreSDK.Models.Basket

fun areCustomFieldsFilled(
    basket: Basket,
    vararg requiredCustomFieldNames: String
): Boolean {
    return areAllCustomFieldsFilled(basket, *requiredCustomFieldNames)
}

private fun hasNonBlankCustomField(basket: Basket, customFieldName: String): Boolean {
    // A null list counts as empty, and only the first field with a matching label is checked.
    val field = (basket.customFields ?: emptyList()).firstOrNull { it.label == customFieldName }
    val value = field?.value
    return !value.isNullOrBlank()
}

private fun areAllCustomFieldsFilled(basket: Basket, vararg customFieldNames: String): Boolean {
    for (name in customFieldNames) {
        if (!hasNonBlankCustomField(basket, name)) return false
    }
    return true
}
