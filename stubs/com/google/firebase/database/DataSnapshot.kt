// Stand-in for a Realtime Database snapshot (see FirebaseDatabase.kt here): a value read at a location.
package com.google.firebase.database

import com.google.gson.Gson

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {
    val childrenCount: Long get() = (value as? Map<*, *>)?.size?.toLong() ?: 0L

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { DataSnapshot(it.key.toString(), it.value) } ?: emptyList()

    /** The value as an object of [valueType], its fields taken from the stored children. */
    fun <T> getValue(valueType: Class<T>): T? {
        if (value == null) return null
        if (valueType.isInstance(value)) return valueType.cast(value)
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(value), valueType)
    }
}
