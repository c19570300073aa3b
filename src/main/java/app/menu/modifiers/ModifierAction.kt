/*
 * Select and deselect singletons, each usable as a ModifierChangeType.
 */
package app.menu.modifiers

sealed class ModifierAction : ModifierChangeType {
    object ModifierSelect : ModifierAction()
    object ModifierDeselect : ModifierAction()
}
