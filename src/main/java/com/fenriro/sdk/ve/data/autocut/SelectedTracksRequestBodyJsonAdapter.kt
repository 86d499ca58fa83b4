/*
 * Reads and writes SelectedTracksRequestBody as a JSON object with one "ids" string array, handing
 * the list itself to a Moshi list adapter built once in the constructor. fromJson matches keys
 * against a prebuilt options table, skips unknown keys, and throws if "ids" is absent or null.
 * toJson rejects a null body unless the adapter is wrapped with nullSafe.
 */
package com.fenriro.sdk.ve.data.autocut

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelectedTracksRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedTracksRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

    override fun fromJson(reader: JsonReader): SelectedTracksRequestBody {
        var ids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "ids" and -1 for any other key, whose name and value are
            // both skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // If "ids" appears twice, the later value overwrites the earlier one.
                    ids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectedTracksRequestBody(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectedTracksRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        listOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SelectedTracksRequestBody")
            append(')')
        }
    }
}
