/*
 * Wraps org.json with two kinds of helpers. Mappers walk a JSONArray by index into a Kotlin list.
 * Lenient getters turn a JSONException from an absent or mistyped key into null.
 */
@file:JvmName("JsonExKt")

package com.fenriro.sdk.core.ext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "JsonEx"

/**
 * The transform receives the array and the index, so it can pick whichever typed getter fits.
 */
inline fun <T> JSONArray.map(transform: (JSONArray, Int) -> T): List<T> {
    val result = mutableListOf<T>()
    for (i in 0 until this.length()) {
        result.add(transform(this, i))
    }
    return result
}

/**
 * If any element is not an object, getJSONObject throws and no list is returned; null results from
 * the transform are left out.
 */
@Throws(JSONException::class)
inline fun <T> JSONArray.mapNotNullObjects(transform: (JSONObject) -> T?): List<T> {
    val result = mutableListOf<T>()
    for (i in 0 until this.length()) {
        val jsonObject = this.getJSONObject(i)
        transform(jsonObject)?.let(result::add)
    }
    return result
}

/**
 * Unlike mapNotNullObjects, this keeps every transform result, so the list is as long as the
 * array.
 */
@Throws(JSONException::class)
inline fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> {
    val result = mutableListOf<T>()
    for (i in 0 until this.length()) {
        val jsonObject = this.getJSONObject(i)
        result.add(transform(jsonObject))
    }
    return result
}

/**
 * optInt gives 0 for entries that are missing or not numeric, so the result always has the array's
 * length.
 */
inline fun JSONArray.getIntArray(): IntArray {
    val result = mutableListOf<Int>()
    for (i in 0 until this.length()) {
        result.add(this.optInt(i))
    }
    return result.toIntArray()
}

/**
 * Besides an absent key, a value whose text is exactly "null" also gives null.
 */
inline fun JSONObject.getStringOrNull(key: String): String? {
    return try {
        val value = getString(key)
        if (value != "null") {
            value
        } else {
            null
        }
    } catch (e: JSONException) {
        null
    }
}

inline fun JSONObject.getObjectOrNull(key: String): JSONObject? {
    return try {
        getJSONObject(key)
    } catch (e: JSONException) {
        null
    }
}

inline fun JSONObject.getJSONArrayOrNull(key: String): JSONArray? {
    return try {
        getJSONArray(key)
    } catch (e: JSONException) {
        null
    }
}

/**
 * org.json coerces numeric strings here, so "12" gives 12, while absent or non-numeric values give
 * null.
 */
inline fun JSONObject.getIntOrNull(key: String): Int? {
    return try {
        getInt(key)
    } catch (e: JSONException) {
        null
    }
}

inline fun JSONObject.getBooleanOrNull(key: String): Boolean? {
    return try {
        getBoolean(key)
    } catch (e: JSONException) {
        null
    }
}

inline fun JSONObject.getLongOrNull(key: String): Long? {
    return try {
        getLong(key)
    } catch (e: JSONException) {
        null
    }
}

/**
 * The value is read as a double and narrowed, so precision beyond Float is lost.
 */
inline fun JSONObject.getFloatOrNull(key: String): Float? {
    return try {
        getDouble(key).toFloat()
    } catch (e: JSONException) {
        null
    }
}

/**
 * Throwing counterpart of getFloatOrNull.
 */
@Throws(JSONException::class)
fun JSONObject.getFloat(key: String): Float = getDouble(key).toFloat()
