/*
 * Hosts one fragment at a time in R.id.container. Each bottom-navigation selection builds a new
 * fragment and replaces the current one, so a tab keeps no state across switches. On a fresh start
 * Home is placed directly. The options menu starts separate activities instead of swapping
 * fragments.
 */
package com.selrenex.friedricerecipes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment
import com.selrenex.friedricerecipes.ui.home.HomeFragment
import com.selrenex.friedricerecipes.ui.settings.SettingsFragment
import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment

/**
 * The launcher: a bottom navigation bar that swaps the four screens, Home first, and an options
 * menu that opens the favourites and shopping list activities.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Returning true marks the tapped item as selected in the bar, and any unmatched id falls
        // back to Home.
        findViewById<BottomNavigationView>(R.id.navView).setOnItemSelectedListener { item ->
            show(when (item.itemId) {
                R.id.navigation_favourites -> FavouritesFragment()
                R.id.navigation_shopping -> ShoppingFragment()
                R.id.navigation_settings -> SettingsFragment()
                else -> HomeFragment()
            })
            true
        }
        // This is skipped when restoring, because the fragment manager brings back the fragment it
        // had and a second replace would discard it.
        if (savedInstanceState == null) show(HomeFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_options, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items not matched return through the superclass without starting anything.
        val screen = when (item.itemId) {
            R.id.action_favourites -> FavRecipesActivity::class.java
            R.id.action_shopping_list -> ShoppingListActivity::class.java
            else -> return super.onOptionsItemSelected(item)
        }
        startActivity(Intent(this, screen))
        return true
    }

    private fun show(fragment: Fragment) {
        // commit() is asynchronous, so the swap happens on a later main-thread pass, not before
        // show returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
