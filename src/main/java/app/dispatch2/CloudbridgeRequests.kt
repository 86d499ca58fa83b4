/*
 * Stores a Cloudbridge dataset, URL and access key along with an event list, and passes API
 * requests to ThreadUtils.execute. Call configure before reading config or transformedEvents,
 * because both are lateinit and throw until assigned.
 */
package app.dispatch2

import sdk.ApiRequest
import sdk.LogCategory
import utility.SdkLogger
import utility.ThreadUtils

object CloudbridgeRequests {
    lateinit var config: CloudbridgeConfig
    lateinit var transformedEvents: MutableList<Any?>
    var retryCount: Int = 0
    val successCodes = hashSetOf(200, 202)
    val retryableCodes = hashSetOf(503, 504, 429)

    fun configure(datasetID: String, url: String, accessKey: String) {
        // The access key itself is not written to the log.
        SdkLogger.log(
            LogCategory.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID, url, "****"
        )

        config = CloudbridgeConfig(datasetID, url, accessKey)
        // Each configure call replaces the config and drops any events already in the list.
        transformedEvents = ArrayList()
    }

    fun queueRequest(request: ApiRequest) {
        ThreadUtils.execute(androidx.activity.k_2(request, 24))
    }
}
