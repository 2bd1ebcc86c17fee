/*
 * Tests the settings tab of MainActivity. openSettings selects the tab and idles the main looper
 * so the settings views exist before they are looked up. The checks cover the version text, three
 * link entries that start view intents, the share entry and the rating dialog. ratingDialog opens
 * the dialog from tvRate and walks its view tree depth-first to reach the RatingBar inside it. The
 * rating test reopens the dialog for each star count and requires the positive button's label and
 * action to follow the rating.
 */
package com.selrenex.friedricerecipes

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {

    fun openSettings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_settings
        // Without idling, the tab switch would not yet have attached the settings views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun ratingDialog(main: MainActivity): Pair<AlertDialog, RatingBar> {
        main.findViewById<View>(R.id.tvRate).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Returns the first RatingBar in depth-first order, or null when none exists; the !! below
        // then fails the test.
        fun find(view: View): RatingBar? = view as? RatingBar
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return dialog to find(dialog.window!!.decorView)!!
    }

    @Test
    fun showsTheVersionAndEachEntryStartsItsIntent() {
        val main = openSettings()
        // The spaces and line breaks of the version text are part of the check.
        assertEquals("App Version: 1.0 \n\n Version Code: 1", main.findViewById<TextView>(R.id.tvAppVersion).text.toString())
        for ((entry, address) in listOf(R.id.tvMore to R.string.more_apps_url, R.id.tvPrivacy to R.string.privacy_policy_url,
                R.id.tvBrowse to R.string.browse_url)) {
            main.findViewById<View>(entry).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(main.getString(address), intent.dataString)
        }
        main.findViewById<View>(R.id.tvShare).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the configured share text with the package name appended.
        assertEquals(main.getString(R.string.share_app_text) + main.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun ratingButtonLabelAndActionFollowTheStars() {
        val main = openSettings()
        // 0, 1 and 5 stars reach the three branches below: nothing started, a feedback mail, and
        // the store page.
        for ((stars, label) in listOf(0f to "Submit", 1f to "Send Feedback", 5f to "Rate on Google Play")) {
            val (dialog, bar) = ratingDialog(main)
            bar.rating = stars
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            assertEquals(label, button.text.toString())
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Every press closes the dialog, including Submit at 0 stars.
            assertFalse(dialog.isShowing)
            val intent = shadowOf(main).nextStartedActivity
            // Above 4 stars the store URL plus the package name is opened, from above 0 up to 4
            // the feedback address is mailed, and at 0 no activity is started.
            when {
                stars > 4f -> assertEquals(main.getString(R.string.store_url) + main.packageName, intent.dataString)
                stars > 0f -> assertArrayEquals(arrayOf(main.getString(R.string.feedback_email)), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
                else -> assertNull(intent)
            }
        }
    }
}
