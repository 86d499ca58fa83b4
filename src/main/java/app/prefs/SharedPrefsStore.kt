/*
 * Gives subclasses typed access to the SharedPreferences they return from getPrefs(), for String,
 * Int, Boolean and Long values and for JSON-encoded objects and lists through the Moshi instance
 * in ConfigHolder. Objects are stored as JSON strings through write and read back through read
 * with an empty default. As a result, a missing key, a failed serialization and a stored empty
 * string all read back as null.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import app.view.effects.ConfigHolder
import com.squareup.moshi.Types

abstract class SharedPrefsStore(private val context: Context) {

    abstract fun getPrefs(): SharedPreferences

    /**
     * 단일 값 저장 메서드
     */
    fun <T> write(key: String, value: T) {
        // Only the four listed types are stored; null or any other type matches no branch and is
        // dropped, so write("k", 1.5f) leaves "k" unchanged.
        when (value) {
            is String -> getPrefs().edit().putString(key, value).apply()
            is Int -> getPrefs().edit().putInt(key, value).apply()
            is Boolean -> getPrefs().edit().putBoolean(key, value).apply()
            is Long -> getPrefs().edit().putLong(key, value).apply()
        }
    }

    /**
     * 단일 값 조회 메서드
     */
    fun <T> read(key: String, defaultValue: T): T {
        // The branch follows the runtime type of defaultValue, so read("k", 0L) reads a Long.
        // SharedPreferences throws ClassCastException if the key holds another type, and a null or
        // unsupported default is returned without reading.
        return when (defaultValue) {
            is String -> (getPrefs().getString(key, defaultValue) ?: defaultValue) as T
            is Int -> getPrefs().getInt(key, defaultValue) as T
            is Boolean -> getPrefs().getBoolean(key, defaultValue) as T
            is Long -> getPrefs().getLong(key, defaultValue) as T
            else -> defaultValue
        }
    }

    /**
     * 지정된 키 값의 preference 를 삭제.
     *
     * @param key key to delete
     */
    fun clear(key: String) {
        getPrefs().edit().remove(key).apply()
    }

    /**
     * preference 에 저장된 모든 값을 삭제한 뒤 callBack 을 호출
     */
    fun clearEverything(callBack: () -> Unit = DefaultCallback) {
        getPrefs().edit().clear().apply()
        // Runs right after apply(), when memory is already cleared but the disk write may still be
        // pending.
        callBack.invoke()
    }

    fun writeObject(key: String, data: Any?) {
        val json = try {
            ConfigHolder.builtConfig.adapter(Any::class.java).serializeNulls().lenient().toJson(data)
        } catch (e: Exception) {
            ""
        }
        // On failure an empty string overwrites any earlier value, so readObject then returns
        // null.
        write(key, json)
    }

    /**
     * Reified T hands the concrete class to Moshi, so type arguments are lost; use readListObject
     * for lists.
     */
    inline fun <reified T : Any> readObject(key: String): T? {
        val json = read(key, "")
        if (json.isNotEmpty()) {
            try {
                val adapter = ConfigHolder.builtConfig.adapter(T::class.java)
                val parsed = adapter.fromJson(json)
                return parsed
            } catch (e: Exception) {
                Timber.d("MOSHI --- fromJson failed: ${e.message}")
            }
        }
        return null
    }

    fun writeListObject(key: String, value: List<Any?>) {
        val json = try {
            val type = Types.newParameterizedType(List::class.java, Any::class.java)
            val adapter = ConfigHolder.builtConfig.adapter<List<Any?>>(type)
            adapter.toJson(value)
        } catch (e: Exception) {
            Timber.d("MOSHI --- toListJson failed: ${e.message}")
            ""
        }
        write(key, json)
    }

    inline fun <reified T : Any> readListObject(key: String): List<T>? {
        // This outer try also catches the ClassCastException read throws when the key holds a
        // non-String value, so the method returns null.
        try {
            val json = read(key, "")
            if (json.isNotEmpty()) {
                try {
                    val type = Types.newParameterizedType(List::class.java, T::class.java)
                    val adapter = ConfigHolder.builtConfig.adapter<List<T>>(type)
                    val parsed = adapter.fromJson(json)
                    return parsed
                } catch (e: Exception) {
                    Timber.d("MOSHI --- fromJsonList failed: ${e.message}")
                }
            }
        } catch (e: Exception) {
            // 조회 실패 시 null 반환
        }
        return null
    }
}
