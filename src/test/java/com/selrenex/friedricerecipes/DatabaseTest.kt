/*
 * Runs both DAOs against the app's database under Robolectric. AppTest closes and drops the shared
 * store after each test, so every test starts empty. The tests cover insert, replace on a repeated
 * id, generated shopping ids, the purchased flag set through FavouriteUpdateTask, and deletion.
 * The lookups run through DatabaseStore.read, and their result is cast to Boolean.
 */
package com.selrenex.friedricerecipes

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.favourites.dao.DatabaseStore
import app.favourites.dao.DeletePostCallable
import app.favourites.dao.FavRecipesPost
import app.favourites.dao.FavRecipesQuery
import app.favourites.dao.ShoppingListPost
import app.favourites.dao.ShoppingListQuery
import app.favourites.tasks.FavouriteUpdateTask
import app.favourites.tasks.FavouritesAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class DatabaseTest : AppTest() {

    /** The lookup RecipeDetailActivity makes when it opens. */
    suspend fun isFavourite(id: Int): Boolean {
        val dao = db().getRecipeDao()
        // The second argument of acquire is the number of ? placeholders. The one here is bound at
        // index 1, because SQLite numbers them from 1.
        val sql = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favrecipes WHERE id = ?)", 1)
        sql.bindLong(1, id.toLong())
        // With 1 as the last argument the callable's result is cast to Boolean, whereas getAll
        // passes 0 and gets a list.
        return DatabaseStore.read(dao.__db, CancellationSignal(), FavRecipesQuery(dao, sql, 1)) as Boolean
    }

    /** The duplicate check of addToShoppingList. */
    suspend fun isOnTheList(title: String, recipeId: Int): Boolean {
        val dao = db().getShoppingListDao()
        // The two placeholders are bound in order: the title as text, then the recipe id as an
        // integer.
        val sql = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM shopping_list WHERE title = ? AND recipe_id = ?)", 2)
        sql.bindString(1, title)
        sql.bindLong(2, recipeId.toLong())
        return DatabaseStore.read(dao.__db, CancellationSignal(), ShoppingListQuery(dao, sql, 1)) as Boolean
    }

    @Test
    fun favouriteIsStoredFoundListedReplacedAndDeleted() = runBlocking {
        val dao = db().getRecipeDao()
        // The caller chooses id 3, because favrecipes does not generate its key.
        val post = FavRecipesPost(3, "Shrimp Fried Rice", "rice,shrimp", 2, R.drawable.recipe_03, "20", "Fry.", "420")
        dao.insert(post)
        assertTrue(isFavourite(3))
        // An id never inserted must report false, which shows that the EXISTS query filters by id
        // and is not just true for any row.
        assertFalse(isFavourite(4))
        assertEquals(listOf(post), dao.getAll())
        // the same id again replaces the row
        val renamed = FavRecipesPost(3, "Prawn Fried Rice", "rice,prawns", 3, R.drawable.recipe_03, "25", "Fry well.", "430")
        dao.insert(renamed)
        assertEquals(listOf(renamed), dao.getAll())
        // After deleting by id, both the lookup and the full list show that nothing is left.
        dao.delete(3)
        assertFalse(isFavourite(3))
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun shoppingItemIsStoredFoundMarkedPurchasedAndDeleted() = runBlocking {
        val dao = db().getShoppingListDao()
        dao.insert(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0))
        dao.insert(ShoppingListPost(0, "1 onion", "Beef Fried Rice", 7, 0))
        val items = dao.shoppingListItems()
        assertEquals(listOf("2 eggs" to 1, "1 onion" to 7), items.map { it.title to it.recipe_id })
        // id 0 asks the database for a new key
        assertTrue(items.all { it.id > 0 } && items[0].id != items[1].id)
        assertTrue(isOnTheList("2 eggs", 1))
        // The same title under another recipe id counts as a different item, so the duplicate
        // check is per recipe.
        assertFalse(isOnTheList("2 eggs", 7))

        // The activity is built but not taken through onCreate, and is only handed to the adapter.
        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).get()
        // run() is called on the test thread, not posted, and the next line reads the result at
        // once.
        FavouriteUpdateTask(FavouritesAdapter(items, activity, null), items[0], true).run()
        // Only the first item's flag changes to 1, and the second stays 0.
        assertEquals(listOf(1, 0), dao.shoppingListItems().map { it.does_purchased })
        FavouriteUpdateTask(FavouritesAdapter(items, activity, null), items[0], false).run()
        // Passing false sets the flag back to 0.
        assertEquals(listOf(0, 0), dao.shoppingListItems().map { it.does_purchased })

        // ShoppingListDaoImpl exposes only reads and inserts, so the delete callable is built here
        // with kind 1 and written through DatabaseStore.
        DatabaseStore.write(dao.__db, DeletePostCallable(items[0].id, 1, dao))
        // Deleting by the first item's generated id leaves exactly the second row.
        assertEquals(listOf(items[1]), dao.shoppingListItems())
    }
}
