package launch

import com.google.firebase.auth.FirebaseAuth
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.stopKoin
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The jobs' tests' local backend: a MockWebServer on this machine that the app reaches through the
 * ixteto.api.url setting. A test routes each path ("GET /auth/v1/users" or just "/auth/v1/users") to a body, which
 * goes out in the API's envelope; every request is recorded. Start it before the application starts
 * (@BeforeClass), since the app builds its Retrofit client once. A route may name its query too
 * ("/a?x=1&pageNo=1"): that answer goes ahead of the bare path's. Each test ends with [endTest].
 */
object FakeBackend {
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    val routes: MutableMap<String, String> = ConcurrentHashMap()
    /** Paths answered with a whole response of the test's own (an HTTP error), ahead of the routes. */
    val failures: MutableMap<String, MockResponse> = ConcurrentHashMap()
    private var server: MockWebServer? = null
    /** The routes that the test class started with. */
    private val classRoutes = mutableMapOf<String, String>()

    /** The startup calls of every run: app version, signed cookie, no maintenance. */
    val startup = mapOf(
        "/config/v1/app-version" to """{"id":1,"platformType":"AOS","version":"3.11.0","marketUrl":"","isForceUpdate":false}""",
        "/config/v1/s3/signed-cookie" to """{"cloudFrontPolicy":"p","cloudFrontKeyPairId":"k","cloudFrontSignature":"s"}""",
        "/config/v1/service-maintenance" to """{"isActivate":false}""",
    )

    /** A route's answer that the API refuses with [errorCode]. */
    fun failure(errorCode: String) = """{"header":{"isSuccessful":false,"errorCode":"$errorCode","errorMessage":"refused"},"body":null}"""

    fun ok(body: String) = MockResponse().setBody("""{"header":{"isSuccessful":true},"body":$body}""")

    fun start(extra: Map<String, String> = emptyMap()) {
        requests.clear()
        routes.clear()
        failures.clear()
        routes += startup
        routes += extra
        classRoutes.clear()
        classRoutes += routes
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests += request
                    val path = request.path!!.substringBefore('?')
                    failures[path]?.let { return it }
                    val body = routes["${request.method} ${request.path}"] ?: routes[request.path!!]
                        ?: routes["${request.method} $path"] ?: routes[path]
                    return when {
                        body == null -> MockResponse().setResponseCode(404)
                        body.startsWith("{\"header\"") -> MockResponse().setBody(body) // a whole envelope (a failure)
                        else -> ok(body)
                    }
                }
            }
            start()
        }
        System.setProperty("ixteto.api.url", server!!.url("/").toString())
    }

    /** The paths asked for so far, with their methods ("POST /auth/v1/users"). */
    fun calls(): List<String> = requests.map { "${it.method} ${it.path!!.substringBefore('?')}" }

    /**
     * Leaves nothing behind for the next test, whatever runs next (the @After of every app test): the app's Koin
     * stops (its application starts it again), the sign-in stand-in's user signs out, and the class's routes
     * come back with no failures and no requests recorded.
     */
    fun endTest() {
        stopKoin()
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.accounts.clear()
        routes.clear()
        routes += classRoutes
        failures.clear()
        requests.clear()
    }

    fun stop() {
        server?.shutdown()
        server = null
        System.clearProperty("ixteto.api.url")
    }
}
