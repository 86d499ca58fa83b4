// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database; no registry serves
// it, and its server can't be had): each database URL is an in-memory tree of this process, read and
// written through the same references, queries and listeners as the SDK's.
package com.google.firebase.database

class FirebaseDatabase private constructor(internal val url: String) {
    internal val root = LinkedHashMap<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    companion object {
        private val databases = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(databases) { databases.getOrPut(url) { FirebaseDatabase(url) } }
    }
}
