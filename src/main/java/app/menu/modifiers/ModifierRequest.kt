/*
 * Empty sealed base class that the nested category and modifier request types extend.
 */
package app.menu.modifiers

sealed class ModifierRequest
