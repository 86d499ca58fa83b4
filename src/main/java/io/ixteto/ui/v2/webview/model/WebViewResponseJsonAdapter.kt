/*
 * Converts WebViewResponse to and from JSON for Moshi. fromJson matches each name in the object
 * against a fixed option list, keeps the values in local variables and builds the response only
 * after the object ends. toJson writes both fields in a fixed order.
 */
package io.ixteto.ui.v2.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewResponse>() {
    /**
     * selectName returns 0 for requestId and 1 for data, the indexes matched in fromJson, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): WebViewResponse {
        var requestId: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names may come in any order, and a repeated name overwrites the value read before
            // it.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for requestId fails here at once, while a missing
                    // requestId fails only after endObject.
                    requestId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "requestId",
                                "requestId",
                                reader,
                            )
                }

                // Data may be null or absent, and both cases leave it null in the result.
                1 -> data = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are set by name, so an object holding only requestId still gives a response
        // with null data.
        return WebViewResponse(
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value: WebViewResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("WebViewResponse").append(')').toString()
}
