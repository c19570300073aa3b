package app.store2

/**
 * The store number the signed-in user saved as favorite.
 */
interface FavoriteStoreNumberRepository {
    fun getFavoriteStoreNumber(): String
}
