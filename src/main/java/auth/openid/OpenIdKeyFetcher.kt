/*
 * Runs on a worker thread to download a JSON object from openIdKeyUrl and store the string under
 * kid into result, then signals condition under lock so a waiting thread can read result. A
 * missing kid yields an empty string from optString; on any exception result keeps its earlier
 * value.
 */
package auth.openid

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

internal class OpenIdKeyFetcher(
    val openIdKeyUrl: URL,
    val result: Ref.ObjectRef<String>,
    val kid: String,
    val lock: ReentrantLock,
    val condition: Condition,
) : Runnable {
    override fun run() {
        with(openIdKeyUrl.openConnection() as HttpURLConnection) {
            try {
                val rawJsonWebKey = inputStream.bufferedReader().readText()
                inputStream.close()

                result.element = JSONObject(rawJsonWebKey).optString(kid)
            } catch (error: Exception) {
                error.message
            } finally {
                // Always wake the waiting thread, whether or not the key was found.
                disconnect()
                lock.withLock { condition.signal() }
            }
        }
    }
}
