package network

/**
 * Where the app's backend is: the base URL that its Retrofit instances resolve their paths on.
 */
interface NetworkConfig {
    val baseUrl: String
}

/**
 * The backend's base URL comes from the setting [BASE_URL_SETTING] (a system property of the run,
 * e.g. -Dixteto.api.url=http://localhost:8080/), so that a run points the app at a backend on this
 * machine; without the setting it is [DEFAULT_BASE_URL].
 */
class AppNetworkConfig : NetworkConfig {
    override val baseUrl: String = System.getProperty(BASE_URL_SETTING) ?: DEFAULT_BASE_URL

    companion object {
        const val BASE_URL_SETTING = "ixteto.api.url"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
    }
}
