package com.selrenex.friedricerecipes

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the app's database, waiting for coroutines, and reading what a screen shows. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Goes through DatabaseStore.get, so the first call in a test builds the database against that
     * test's application.
     */
    fun db(): FavouritesDb = DatabaseStore.get(app).database()

    /** Each test gets a new application and data folder, so the process-wide database goes with it. */
    @After
    fun closeDatabase() {
        // The companion's private var is stored as a static field named instance on DatabaseStore,
        // so reflection reaches it with a null receiver.
        val field = DatabaseStore::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as DatabaseStore?)?.database()?.getOpenHelper()?.close()
        // Cleared so the next test's get builds a new store rather than reusing a helper tied to
        // the old application.
        field.set(null, null)
    }

    /** Coroutines on Dispatchers.IO finish on their own threads; the main looper is run until the result shows. */
    fun waitUntil(condition: () -> Boolean) {
        // Fails after 10 seconds instead of hanging the run.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks queued on the main looper, where results posted from IO threads land.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the IO threads time to progress between checks.
            Thread.sleep(10)
        }
    }

    /**
     * Shows a list tab, takes its view away while the first load still runs on Dispatchers.IO and
     * brings it back; returns what the coroutines threw meanwhile.
     */
    fun detachWhileLoading(tab: Fragment): List<Throwable> {
        val thrown = mutableListOf<Throwable>()
        // Saved so the test thread's own handler is put back afterwards.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Errors reaching this thread's handler are collected instead of ending the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> thrown += error }
        val manager = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        // commitNow runs at once, so the tab's view exists and its first load has started before
        // the detach.
        manager.beginTransaction().replace(R.id.container, tab).commitNow()
        // Detaching destroys the view while the load still runs on Dispatchers.IO.
        manager.beginTransaction().detach(tab).commitNow()
        // About 20 × 20 ms, roughly 400 ms plus idle time, for the load to finish while the view
        // is gone.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        manager.beginTransaction().attach(tab).commitNow()
        // An adapter on the list means the load after reattaching has finished.
        waitUntil { tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }
        Thread.currentThread().uncaughtExceptionHandler = handler
        return thrown
    }

    /** Lays a list out tall enough that every row is bound. */
    fun rows(list: RecyclerView): List<View> {
        // 1080 wide and 100,000 tall, exactly, so the list lays out every row instead of only the
        // visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        // childCount counts only the laid-out rows, which here means all of them.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Depth-first, in child order, so the texts come out in layout order.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownTexts(activity: Activity) = texts(activity.window.decorView)
}
