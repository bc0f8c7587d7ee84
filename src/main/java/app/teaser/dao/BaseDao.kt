package app.teaser.dao

abstract class BaseDao<T> {
    abstract suspend fun insertAll(list: List<T>): List<Long>

    abstract suspend fun updateAll(list: List<T>)

    /**
     * Inserts all entities first; those whose returned id is -1 are then updated together in one
     * updateAll call.
     */
    open suspend fun upsert(entities: List<T>) {
        // Empty input returns before any database call.
        if (entities.isEmpty()) return
        val ids = insertAll(entities)
        val updates = mutableListOf<T>()
        // An id of -1 means the row was not inserted, so it gets updated instead.
        ids.forEachIndexed { index, id ->
            if (id == -1L) updates.add(entities[index])
        }
        if (updates.isNotEmpty()) updateAll(updates)
    }
}
