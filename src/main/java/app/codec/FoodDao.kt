/*
 * Declares the queries over three kinds of rows: Product, Task and Profile. Its implementation
 * runs them. The three default methods at the end add no queries; each one returns the full-table
 * read it calls.
 */
package app.codec

import app.model.Product
import app.model.Profile
import app.model.Task

/** The Room DAO that JsonPurchaseRoomDao implements (AppDatabase.getFoodDao()). */
interface FoodDao {
    fun insertItems(items: ArrayList<Profile>)
    fun insertPurchases(products: List<Product>)
    /**
     * The two Int arguments of the paging reads go to the query as its two bounds, in the order
     * given.
     */
    fun getProductsPage(first: Int, second: Int): ArrayList<Product>
    /**
     * The single-row lookups return null when no row matches, so callers must check the result
     * before they use it.
     */
    fun getProductByName(name: String): Product?
    fun countItems(): Int
    fun getOtherProductsPage(first: Int, second: Int): ArrayList<Product>
    fun countTracks(): Int
    fun updateRange(first: Long, second: Long): Int
    fun deleteByName(name: String?): Int
    fun countProducts(): Int
    fun countByName(name: String): Int
    fun updateTimestamp(timestamp: Long, name: String?): Int
    fun getTrack(): Task?
    fun getProductsByNames(names: Array<String>): ArrayList<Product>
    fun getAllProducts(): ArrayList<Product>
    fun getTracksPage(first: Int, second: Int): ArrayList<Task>
    fun insertItem(item: Profile)
    fun getProductByKey(key: String): Product?
    fun getAllTracks(): ArrayList<Task>
    fun insertTracks(tracks: List<Task>)
    fun getAllItems(): ArrayList<Profile>
    fun getProductByCode(code: String): Product?
    fun getTrackById(id: Long): Task?
    fun getTracksBetween(first: Long, second: Long): ArrayList<Task>
    fun deleteAll()

    // Its three tables under the names the settings page lists them by: the foods, the logged meals, the favourites.
    fun getAllFoods(): ArrayList<Product> = getAllProducts()
    fun getAllMeals(): ArrayList<Task> = getAllTracks()
    fun getAllRecipes(): ArrayList<Profile> = getAllItems()
}
