/*
 * A throwable that carries the modifier category it concerns.
 */
package app.basket7

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierCategoryException(val modifierCategory: ProductModifierCategory) : Throwable()
