/*
 * Exercises three library pieces. AppInitializer reads startup metadata, ParcelFieldWriter tags
 * fields in a Parcel and seeks them, and LookupInterpolator samples a float table. The nested
 * Initializer classes record each creation in the shared created list. The initializer test clears
 * that list first, because the companion list outlives each test. The parcel test writes with one
 * ParcelFieldWriter, rewinds, and reads with a second one on the same parcel.
 */
package com.selrenex.friedricerecipes

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.startup.Initializer
import androidx.startup.StartupException
import animation.LookupInterpolator
import app.parcel.ParcelFieldWriter
import app.startup.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryPartsTest : AppTest() {

    companion object {
        /**
         * First and Second both append here, which makes the order of their create calls
         * observable; only the clear() in the test resets it.
         */
        val created = mutableListOf<String>()
    }

    class First : Initializer<String> {
        override fun create(context: Context) = "first".also { created += it }
        override fun dependencies() = emptyList<Class<out Initializer<*>>>()
    }

    class Second : Initializer<String> {
        override fun create(context: Context) = "second".also { created += it }
        /**
         * Second depends on First, so First must be created before it, even though the metadata
         * lists Second first.
         */
        override fun dependencies() = listOf<Class<out Initializer<*>>>(First::class.java)
    }

    class CycleA : Initializer<Unit> {
        override fun create(context: Context) = Unit
        /**
         * CycleA and CycleB name each other as dependencies, forming a two-class cycle.
         */
        override fun dependencies() = listOf<Class<out Initializer<*>>>(CycleB::class.java)
    }

    class CycleB : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies() = listOf<Class<out Initializer<*>>>(CycleA::class.java)
    }

    fun metadata(vararg entries: Pair<String, String>) = Bundle().apply { entries.forEach { putString(it.first, it.second) } }

    @Test
    fun initializersRunOnceEachDependenciesFirstAndCyclesFail() {
        created.clear()
        val marker = app.getString(R.string.androidx_startup)
        val initializer = AppInitializer(app)
        // Only entries whose value equals the startup marker may be run. CycleA, whose value
        // differs, must be skipped. String carries the marker but is not an Initializer, and the
        // assertions below expect it to be left out without an error.
        initializer.discoverComponents(metadata(Second::class.java.name to marker, First::class.java.name to marker,
            CycleA::class.java.name to "something else", String::class.java.name to marker))
        assertEquals(listOf("first", "second"), created)
        // Each initializer is created once and is mapped from its class to the value its create
        // returned.
        assertEquals(mapOf(First::class.java to "first", Second::class.java to "second"), initializer.initializedComponents)

        assertThrows(StartupException::class.java) {
            // A fresh AppInitializer holds no earlier results, and discovering the cycle must
            // raise StartupException.
            AppInitializer(app).discoverComponents(metadata(CycleA::class.java.name to marker))
        }
    }

    @Test
    fun fieldsAreFoundByTagAndAMissingTagIsReported() {
        val parcel = Parcel.obtain()
        val writer = ParcelFieldWriter(parcel)
        // Tags 1, 3 and 5 are written with gaps, so a later seek for tag 2 asks for a tag that
        // lies between present ones.
        writer.startField(1)
        parcel.writeInt(10)
        writer.startField(3)
        parcel.writeString("three")
        writer.startField(5)
        parcel.writeLong(50L)
        // Rewinding to 0 lets the second ParcelFieldWriter read from the start of what was
        // written.
        parcel.setDataPosition(0)

        val reader = ParcelFieldWriter(parcel)
        assertTrue(reader.seekField(1))
        assertEquals(10, parcel.readInt())
        // The seek for the absent tag 2 returns false, yet the seek for 3 after it still succeeds,
        // so a failed seek must leave the reader able to go on.
        assertFalse(reader.seekField(2))
        assertTrue(reader.seekField(3))
        assertEquals("three", parcel.readString())
        assertTrue(reader.seekField(5))
        assertEquals(50L, parcel.readLong())
        parcel.recycle()
    }

    /**
     * Five samples, which the assertions below place at inputs 0, 0.25, 0.5, 0.75 and 1.
     */
    class FiveValues : LookupInterpolator(floatArrayOf(0.2f, 0.1f, 0.4f, 0.8f, 0.9f))

    @Test
    fun interpolatorFollowsItsTableAndClampsTheEnds() {
        val interpolator = FiveValues()
        /**
         * 0.25, 0.5 and 0.75 land exactly on samples 1, 2 and 3, so the samples are spaced 1/(5−1)
         * = 0.25 apart.
         */
        assertEquals(listOf(0.1f, 0.4f, 0.8f), listOf(0.25f, 0.5f, 0.75f).map { interpolator.getInterpolation(it) })
        /**
         * At and beyond the ends the result is pinned to 0 and 1, not to the first and last
         * samples 0.2 and 0.9.
         */
        assertEquals(listOf(0f, 0f, 1f, 1f), listOf(-1f, 0f, 1f, 2f).map { interpolator.getInterpolation(it) })
        // 0.6 lies 40% of the way from the third sample to the fourth
        assertEquals(0.56f, interpolator.getInterpolation(0.6f), 1e-5f)
        /**
         * 0.125 lies midway between samples 0 and 1, giving 0.2 + (0.1 − 0.2) × 0.5 = 0.15. So the
         * first sample is used inside the range even though an input of exactly 0 returns 0.
         */
        assertEquals(0.15f, interpolator.getInterpolation(0.125f), 1e-5f)
    }
}
