// Stand-in for the chat SDK's JSON and map helpers (com.sendbird.android.internal.utils; the SDK is served by
// no registry), over Gson.
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sendbird.android.params.common.MessagePayloadParams
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder
import java.util.UUID

internal fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

internal fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: (V) -> Boolean) {
    if (predicate(value)) put(key, value)
}

/** Adds the payload flags that are set, as query parameters. */
internal fun MutableMap<String, String>.put(params: MessagePayloadParams) {
    params.includeMetaArray?.let { put("with_sorted_meta_array", it.toString()) }
    params.includeReactions?.let { put("include_reactions", it.toString()) }
    params.includeParentMessageInfo?.let { put("include_parent_message_info", it.toString()) }
    params.includeThreadInfo?.let { put("include_thread_info", it.toString()) }
}

internal fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Char -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject().also { obj -> forEach { (k, v) -> obj.add(k.toString(), v.toJsonElement()) } }
    is Collection<*> -> JsonArray().also { arr -> forEach { arr.add(it.toJsonElement()) } }
    else -> JsonPrimitive(toString())
}

internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    if (value != null) add(key, value.toJsonElement())
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    if (!value.isNullOrEmpty()) add(key, value.toJsonElement())
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    if (!value.isNullOrEmpty()) add(key, value.toJsonElement())
}

internal fun Collection<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { arr -> forEach { arr.add(it) } }

internal fun JsonElement.asJsonObjectOrNull(): JsonObject? = this as? JsonObject
internal fun JsonElement.asJsonArrayOrNull(): JsonArray? = this as? JsonArray
internal fun JsonElement.asStringOrNull(): String? = (this as? JsonPrimitive)?.let { runCatching { it.asString }.getOrNull() }
internal fun JsonElement.asLongOrNull(): Long? = (this as? JsonPrimitive)?.let { runCatching { it.asLong }.getOrNull() }
internal fun JsonElement.asIntOrNull(): Int? = (this as? JsonPrimitive)?.let { runCatching { it.asInt }.getOrNull() }
internal fun JsonElement.asBooleanOrNull(): Boolean? = (this as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean
internal fun JsonElement.string(): String? = asStringOrNull()

internal fun JsonObject.getStringOrNull(key: String): String? = get(key)?.asStringOrNull()
internal fun JsonObject.getStringOrDefault(key: String, default: String): String = getStringOrNull(key) ?: default
internal fun JsonObject.getLongOrNull(key: String): Long? = get(key)?.asLongOrNull()
internal fun JsonObject.getIntOrNull(key: String): Int? = get(key)?.asIntOrNull()
internal fun JsonObject.getBooleanOrNull(key: String): Boolean? = get(key)?.asBooleanOrNull()
internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? = get(key)?.asJsonArrayOrNull()
internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = get(key)?.asJsonObjectOrNull()
internal fun JsonObject.getAsJsonArrayOrNull(key: String): JsonArray? = getJsonArrayOrNull(key)
internal fun JsonObject.getAsJsonObjectOrNull(key: String): JsonObject? = getJsonObjectOrNull(key)
internal fun JsonObject.getJsonArray(key: String): JsonArray? = getJsonArrayOrNull(key)
internal fun JsonObject.getJsonObject(key: String): JsonObject? = getJsonObjectOrNull(key)

/** Reads [key] as [T]; a missing key, JSON null or a value of another kind gives null. */
internal inline fun <reified T> JsonObject.field(key: String): T? = get(key)?.convertTo<T>()

internal inline fun <reified T> JsonObject.getAs(key: String): T? = field<T>(key)

internal inline fun <reified T> JsonElement.convertTo(): T? {
    if (this is JsonNull) return null
    return runCatching {
        when (T::class) {
            String::class -> asStringOrNull()
            Long::class -> asLongOrNull()
            Int::class -> asIntOrNull()
            Boolean::class -> asBooleanOrNull()
            Double::class -> (this as? JsonPrimitive)?.asDouble
            Float::class -> (this as? JsonPrimitive)?.asFloat
            JsonObject::class -> asJsonObjectOrNull()
            JsonArray::class -> asJsonArrayOrNull()
            JsonPrimitive::class -> this as? JsonPrimitive
            JsonElement::class -> this
            else -> null
        } as T?
    }.getOrNull()
}

internal fun String.parseAsJsonObject(): JsonObject? = runCatching { JsonParser.parseString(this).asJsonObject }.getOrNull()

internal fun String?.urlEncodeUtf8(): String? = this?.let { URLEncoder.encode(it, "UTF-8") }

internal fun JsonObject.toRequestBody(): RequestBody = toString().toRequestBody("application/json; charset=utf-8".toMediaType())

internal fun messageBuilder(expectedType: String, key: String, json: JsonObject): String =
    "Json parse expected : $expectedType for key \"$key\", actual: ${json.get(key)}"

internal fun generateRequestId(): String = UUID.randomUUID().toString()
