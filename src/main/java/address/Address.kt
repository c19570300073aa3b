package address

/**
 * The postal address of a store.
 */
interface Address
