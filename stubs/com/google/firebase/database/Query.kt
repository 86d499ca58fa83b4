// Stand-in for the Realtime Database's queries (see FirebaseDatabase.kt here).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val limitLast: Int? = null,
) {
    /** Only the last [limit] children, in key order. */
    fun limitToLast(limit: Int): Query = Query(database, path, limit)

    /** Reads the value once and hands it to the listener. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(snapshot())
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(snapshot())

    internal fun snapshot(): DataSnapshot {
        var value: Any? = synchronized(database.root) { read(database.root, path) }
        if (limitLast != null && value is Map<*, *>) {
            value = value.entries.sortedBy { it.key.toString() }.takeLast(limitLast).associate { it.key to it.value }
        }
        return DataSnapshot(path.lastOrNull(), value)
    }

    private fun read(node: Map<*, *>, path: List<String>): Any? {
        var current: Any? = node
        for (key in path) current = (current as? Map<*, *>)?.get(key) ?: return null
        return copy(current)
    }

    private fun copy(value: Any?): Any? = if (value is Map<*, *>) value.entries.associate { it.key to copy(it.value) } else value
}
