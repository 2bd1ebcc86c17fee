/*
 * Tests the shopping list as shown by ShoppingListActivity and by MainActivity's shopping tab.
 * store inserts items through the shopping-list DAO and stored reads them back, both blocking.
 * Each test therefore sets up data before opening a screen and checks afterwards what taps wrote.
 * A purchased item shows a checked box and a struck-through title, and the tests require the
 * views, the stored does_purchased flag and a reloaded screen to agree. The scroll test checks
 * that recycled rows show their own item's state and that binding them writes nothing back.
 */
package com.selrenex.friedricerecipes

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.favourites.dao.ShoppingListPost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ShoppingTest : AppTest() {

    /**
     * Items are inserted one at a time in argument order, which is also the order the lists show
     * them in.
     */
    fun store(vararg items: ShoppingListPost) = runBlocking { items.forEach { db().getShoppingListDao().insert(it) } }

    fun stored() = runBlocking { db().getShoppingListDao().shoppingListItems() }

    /**
     * It waits only until an adapter is set, not for any particular row count.
     */
    fun openList(): RecyclerView {
        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        return list
    }

    /**
     * True when the title's paint carries the strike-through flag, the visual mark of a purchased
     * item.
     */
    fun struck(row: android.view.View) = row.findViewById<TextView>(R.id.txtTitle).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0

    @Test
    fun bothScreensListTheItemsWithTheirRecipe() {
        // The second item is stored already purchased, since its last field is 1.
        store(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0), ShoppingListPost(0, "1 onion", "Beef Fried Rice", 7, 1))
        val expected = listOf(listOf("2 eggs", "For : Egg Fried Rice"), listOf("1 onion", "For : Beef Fried Rice"))
        val rows = rows(openList())
        // Empty texts are dropped, leaving each row's title and "For : " followed by its dish.
        assertEquals(expected, rows.map { row -> texts(row).filter { it.isNotEmpty() } })
        assertEquals(listOf(false, true), rows.map { it.findViewById<CheckBox>(R.id.chkTitle).isChecked })
        assertEquals(listOf(false, true), rows.map { struck(it) })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_shopping
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        assertEquals(expected, rows(main.findViewById(R.id.recyclerView)).map { row -> texts(row).filter { it.isNotEmpty() } })
    }

    @Test
    fun checkBoxAndRowTapMarkTheItemPurchased() {
        store(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0))
        val row = rows(openList())[0]
        val box = row.findViewById<CheckBox>(R.id.chkTitle)
        // The strike-through changes as soon as the box is clicked, while the stored flag has to
        // be waited for.
        box.performClick()
        assertTrue(struck(row))
        waitUntil { stored()[0].does_purchased == 1 }
        // A newly opened screen must load the purchased state from storage.
        val reloaded = rows(openList())[0]
        assertTrue(reloaded.findViewById<CheckBox>(R.id.chkTitle).isChecked && struck(reloaded))

        // The first row is still attached, so unchecking goes through the same views.
        box.performClick()
        assertFalse(struck(row))
        waitUntil { stored()[0].does_purchased == 0 }

        // Tapping the row itself, not the box, must also check it.
        row.performClick()
        assertTrue(box.isChecked && struck(row))
        waitUntil { stored()[0].does_purchased == 1 }
    }

    @Test
    fun deleteButtonRemovesTheItemAndTheListReloads() {
        store(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0), ShoppingListPost(0, "1 onion", "Beef Fried Rice", 7, 0))
        val list = openList()
        // This deletes "2 eggs", the first row.
        rows(list)[0].findViewById<android.view.View>(R.id.btnDelete).performClick()
        // The list's count drops to 1 once it reloads after the delete.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("1 onion"), stored().map { it.title })
        assertEquals(listOf("1 onion", "For : Beef Fried Rice"), texts(rows(list)[0]).filter { it.isNotEmpty() })
    }

    @Test
    fun scrolledRowsShowTheirOwnStateAndWriteNothing() {
        // Items 1–20 are stored as purchased and 21–40 as not, so a recycled row that kept the
        // other half's state would show the wrong marks.
        val purchased = List(40) { if (it < 20) 1 else 0 }
        store(*Array(40) { ShoppingListPost(0, "item ${it + 1}", "Egg Fried Rice", 1, purchased[it]) })
        val list = openList()
        // An exact 1080×1200 measure and layout give the list a real height, so only some rows
        // exist and scrolling has to reuse them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        fun scrollTo(direction: Int): List<View> {
            // It scrolls 100 px at a time until the list can move no further, then returns the
            // rows now on screen.
            while (list.canScrollVertically(direction)) list.scrollBy(0, direction * 100)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        val end = scrollTo(1)
        assertEquals("item 40", end.last().findViewById<TextView>(R.id.txtTitle).text.toString())
        assertTrue(end.none { it.findViewById<CheckBox>(R.id.chkTitle).isChecked || struck(it) })
        // Back at the top, every visible row must be purchased.
        assertTrue(scrollTo(-1).all { it.findViewById<CheckBox>(R.id.chkTitle).isChecked && struck(it) })
        // This gives any writes posted during binding time to finish before the stored flags are
        // compared.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Storage must still match the original pattern, which means binding a reused row wrote no
        // flag.
        assertEquals(purchased, stored().map { it.does_purchased })
    }

    @Test
    fun emptyViewHidesOnceItemsAreAddedAndTheScreenResumes() {
        val screen = Robolectric.buildActivity(ShoppingListActivity::class.java).setup()
        val emptyView = screen.get().findViewById<View>(R.id.emptyView)
        waitUntil { emptyView.visibility == View.VISIBLE }
        store(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0))
        // Pausing and resuming triggers the reload that picks up the item stored after the first
        // load.
        screen.pause().resume()
        waitUntil { screen.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, emptyView.visibility)
    }

    @Test
    fun tabLeftWhileLoadingLoadsAgainWhenBack() {
        store(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0))
        // An item is stored first so that the fragment has a load to interrupt.
        assertEquals(emptyList<Throwable>(), detachWhileLoading(ShoppingFragment()))
    }
}
