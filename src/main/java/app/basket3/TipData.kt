/*
 * Sealed root type for tips, subclassed by absolute-amount and percentage types.
 */
package app.basket3

sealed class TipData
