// Stand-in for a Realtime Database location (see FirebaseDatabase.kt here).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Writes each given child of this location, leaving its other children as they are. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        synchronized(database.root) {
            @Suppress("UNCHECKED_CAST")
            var node = database.root as MutableMap<String, Any?>
            for (key in path) {
                @Suppress("UNCHECKED_CAST")
                node = (node[key] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { node[key] = it }
            }
            for ((key, value) in update) if (value == null) node.remove(key) else node[key] = value
        }
        return Tasks.forResult(null)
    }

    override fun toString(): String = database.url.trimEnd('/') + "/" + path.joinToString("/")
}
