package app.favourites.tasks

/**
 * Asks a shopping list screen to reload after an item changed.
 */
fun interface ItemCheckUpdater {
    /**
     * A single method, so a Kotlin lambda can stand in for it.
     */
    fun update()
}
