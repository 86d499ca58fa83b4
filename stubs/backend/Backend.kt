// Replacement for the app's backend (the API that the Retrofit services of src/main/java/app/api call, and the
// paths that OtherService's web pages ask for), which can't be had: an HTTP server on this machine, at the address
// the setting ixteto.api.url names (AppNetworkConfig's default where none is given). Its state is in memory
// (State.kt), loaded at its start from seed.json beside this file; each call (Api.kt) does its work on that state
// as the signed-in user of the sign-in stand-in, and answers in the API's envelope {"header": ..., "body": ...}.
// At its start it also gives the sign-in stand-in, the realtime database stand-in and the chat replacement their
// seeded data. While the seed's maintenance is active, the API's calls answer as the service does then.
package backend

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.SendbirdChat
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import network.AppNetworkConfig

/** A call that the state refuses: the envelope's header carries [code]. */
class Refusal(val code: String, message: String) : Exception(message)

/** An answer outside the envelope (stored media, the log-in status). */
class Raw(val status: Int, val bytes: ByteArray = ByteArray(0), val contentType: String = "application/octet-stream")

/** One request, with the profile it acts as. */
class Call(val exchange: HttpExchange, val state: State, val path: Map<String, String>) {
    val method: String = exchange.requestMethod

    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    val bytes: ByteArray = exchange.requestBody.readBytes()

    val body: JsonElement? by lazy { runCatching { JsonParser.parseString(String(bytes)) }.getOrNull() }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The signed-in account: the uid in the ID token of the sign-in stand-in ("local-<uid>"), with the accounts it signs in with. */
    val user: User? = state.user(header("x-access-token")?.removePrefix("local-"))?.also { state.takeSignIns(it, FirebaseAuth.accountsOf(it.uid)) }

    /** The profile the app acts as (its profile-id header), else the account's first one; null for a guest. */
    val me: Profile? = user?.let { u ->
        state.profiles.filter { it.uid == u.uid }.let { own -> own.find { it.id == header("profile-id")?.toIntOrNull() } ?: own.firstOrNull() }
    }

    fun requireMe(): Profile = me ?: throw Refusal(Api.NO_USER, "no profile for this sign-in")

    fun requireUser(): User = user ?: throw Refusal(Api.NO_USER, "no account for this sign-in")

    fun int(name: String): Int = path[name]?.toIntOrNull() ?: throw Refusal(Api.NOT_FOUND, "$name is not a number")

    fun page(): Int = query["pageNo"]?.toIntOrNull() ?: 1

    fun field(name: String): JsonElement? = (body as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }
}

class Route(val method: String, pattern: String, val handle: Call.() -> Any?) {
    private val parts = pattern.trim('/').split('/')

    /** The path's named parts ("{id}"), or null when [path] is not this route's. */
    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != parts.size) return null
        val named = mutableMapOf<String, String>()
        for ((part, value) in parts.zip(path)) {
            if (part.startsWith("{")) named[part.trim('{', '}')] = value else if (part != value) return null
        }
        return named
    }
}

object Backend {
    /** The characters of the realtime database's push keys, in the order they sort. */
    private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"

    private val gson = Gson()
    private var server: HttpServer? = null

    /** The state the calls work on (for a test's look at what a call changed). */
    lateinit var state: State
        private set

    /** Where this server is, as the app reaches it (ixteto.api.url). */
    val baseUrl: String get() = System.getProperty(AppNetworkConfig.BASE_URL_SETTING) ?: AppNetworkConfig.DEFAULT_BASE_URL

    /** Loads the seed and starts serving at [baseUrl]; the sign-ins, the realtime database and the chat get their part of the seed. */
    @JvmStatic
    fun start(seed: File = File("stubs/backend/seed.json")) {
        state = State.load(seed)
        state.users.forEach { u -> u.signIns.forEach { FirebaseAuth.accounts[it] = u.uid } }
        @Suppress("UNCHECKED_CAST")
        val tree = gson.fromJson(state.database, Map::class.java) as Map<String, Any?>
        FirebaseDatabase.getInstance(nativelib.NativeLib.firebaseDbUrl()).getReference("").updateChildren(tree)
        SendbirdChat.serverSeed = state.conversations.map { c -> c.members.map(Int::toString) to c.messages.map { it[0] to it[1] } }
        SendbirdChat.serverUsers = state.profiles.associate { it.id.toString() to (it.nickname to (Api.media(it.thumbnailUrl) ?: "")) }
        val address = URI(baseUrl)
        server = HttpServer.create(InetSocketAddress(address.host, address.port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start() // one thread: the calls take their turns on the state
        }
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        SendbirdChat.serverSeed = emptyList()
        SendbirdChat.serverUsers = emptyMap()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val (route, named) = Api.routes.firstNotNullOfOrNull { r -> r.match(exchange.requestMethod, path)?.let { r to it } }
            ?: return send(exchange, Raw(404))
        if (inMaintenance(path)) return send(exchange, Raw(500, gson.toJson(envelope(false, Api.MAINTENANCE, null, "service maintenance")).toByteArray(), "application/json"))
        val result: Any? = try {
            route.handle(Call(exchange, state, named)).let { it as? Raw ?: envelope(true, null, it) }
        } catch (refusal: Refusal) {
            envelope(false, refusal.code, null, refusal.message)
        }
        send(exchange, result as? Raw ?: Raw(200, gson.toJson(result).toByteArray(), "application/json"))
    }

    /**
     * While the maintenance of the state's settings is active, the API's calls (the media aside) answer as the service
     * does then, all but the one that tells of the maintenance.
     */
    private fun inMaintenance(path: List<String>) =
        state.config["maintenance"]?.asJsonObject?.get("isActivate")?.asBoolean == true &&
            path.first() in listOf("auth", "resource", "config") && path != listOf("config", "v1", "service-maintenance")

    private fun envelope(ok: Boolean, code: String?, body: Any?, message: String? = null) =
        mapOf("header" to mapOf("isSuccessful" to ok, "errorCode" to code, "errorMessage" to message), "body" to body)

    private fun send(exchange: HttpExchange, raw: Raw) {
        exchange.responseHeaders.add("Content-Type", raw.contentType)
        exchange.sendResponseHeaders(raw.status, if (raw.bytes.isEmpty()) -1 else raw.bytes.size.toLong())
        if (raw.bytes.isNotEmpty()) exchange.responseBody.write(raw.bytes)
    }

    /** Writes a notification for [to] to the realtime database, where the inbox reads it. */
    fun notify(to: Profile, from: Profile, pushType: String, feed: Feed? = null, node: String = "pushMessages") {
        val key = pushKey(System.currentTimeMillis(), state.nextId().toLong())
        val message = mapOf(
            "pushType" to pushType,
            "pushDate" to State.now(),
            "senderProfileId" to from.id.toString(),
            "receiveProfileId" to to.id.toString(),
            "senderProfileThumbnailUrl" to Api.media(from.thumbnailUrl).orEmpty(),
            "pushBody" to from.nickname,
            "deepLink" to (feed?.let { "ixteto://feed?id=${it.id}" } ?: ""),
            "feedThumbnailUrl" to Api.media(feed?.thumbnailUrl).orEmpty(),
        )
        FirebaseDatabase.getInstance(nativelib.NativeLib.firebaseDbUrl())
            .getReference("users/${to.uid}/profiles/${to.id}/$node").updateChildren(mapOf(key to message))
    }

    /** A key as the realtime database's push() makes: the time, then [serial]; it sorts after the keys made before it. */
    private fun pushKey(millis: Long, serial: Long): String =
        listOf(millis to 8, serial to 12).joinToString("") { (value, width) -> (width - 1 downTo 0).joinToString("") { PUSH_CHARS[((value shr 6 * it) and 63).toInt()].toString() } }
}
