package app.menu.modifiers

/** How a modifier changed in a ModifierEvent.ModifierChange (see ModifierAction). */
interface ModifierChangeType
