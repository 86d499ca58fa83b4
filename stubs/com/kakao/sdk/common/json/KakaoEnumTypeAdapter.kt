// Stand-in for the Kakao SDK's Gson adapter of enums (see KakaoDateTypeAdapter.kt here): an enum constant
// as the lower-case name the Kakao API writes, such as ACCOUNT_EMAIL as "account_email".
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

class KakaoEnumTypeAdapter(private val type: Class<*>) : TypeAdapter<Any>() {

    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) out.nullValue() else out.value((value as Enum<*>).name.lowercase(Locale.ROOT))
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val name = reader.nextString()
        return type.enumConstants?.firstOrNull { (it as Enum<*>).name.equals(name, ignoreCase = true) }
    }
}
