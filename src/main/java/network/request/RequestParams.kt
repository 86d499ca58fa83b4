/*
 * Carries a request's url, method and optional JSON body into RemoteRequestHandler, with value
 * equality over all three fields.
 */
package network.request

class RequestParams(
    val url: String,
    val method: String,
    val body: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParams) return false

        if (url != other.url) return false
        if (method != other.method) return false
        if (body != other.body) return false

        return true
    }

    /**
     * Combines the fields as a data class would. A null body adds 0, so equal params always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Params(url=$url, method=$method, body=$body)"
    }
}
