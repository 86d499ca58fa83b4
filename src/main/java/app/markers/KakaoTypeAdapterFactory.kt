/*
 * Lets Gson read and write java.util.Date through the Kakao SDK date adapter and each enum type
 * through a Kakao enum adapter built for that class.
 */
package app.markers

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.kakao.sdk.common.json.KakaoDateTypeAdapter
import com.kakao.sdk.common.json.KakaoEnumTypeAdapter
import java.util.Date

class KakaoTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType as Class<*>
        // Any other type gets null, so Gson moves on to its next factory.
        return when {
            rawType == Date::class.java -> {
                KakaoDateTypeAdapter() as TypeAdapter<T>
            }
            rawType.isEnum -> {
                KakaoEnumTypeAdapter(rawType) as TypeAdapter<T>
            }

            else -> null
        }
    }
}
