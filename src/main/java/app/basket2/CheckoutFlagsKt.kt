/*
 * Merges two payment configs so that each flag is on only when both sides have it on: true with
 * false gives false.
 */
package app.basket2

infix fun PaymentsConfig.combineFlags(other: PaymentsConfig): PaymentsConfig = PaymentsConfig(
    hasPayInStore = this.hasPayInStore && other.hasPayInStore,
    hasCreditCardSupport = this.hasCreditCardSupport && other.hasCreditCardSupport,
    hasGiftCardSupport = this.hasGiftCardSupport && other.hasGiftCardSupport,
    isAvsRequired = this.isAvsRequired && other.isAvsRequired,
)
