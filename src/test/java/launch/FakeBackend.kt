package launch

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The jobs' tests' local backend: a MockWebServer on this machine that the app reaches through the
 * ixteto.api.url setting. A test routes each path ("GET /auth/v1/users" or just "/auth/v1/users") to a body, which
 * goes out in the API's envelope; every request is recorded. Start it before the application starts
 * (@BeforeClass), since the app builds its Retrofit client once.
 */
object FakeBackend {
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    val routes = mutableMapOf<String, String>()
    /** Paths answered with a whole response of the test's own (an HTTP error), ahead of the routes. */
    val failures = mutableMapOf<String, MockResponse>()
    private var server: MockWebServer? = null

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
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests += request
                    val path = request.path!!.substringBefore('?')
                    failures[path]?.let { return it }
                    val body = routes["${request.method} $path"] ?: routes[path]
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

    fun stop() {
        server?.shutdown()
        server = null
        System.clearProperty("ixteto.api.url")
    }
}
