package stores

/**
 * What a store is looked up by.
 */
interface StoreCriteria
