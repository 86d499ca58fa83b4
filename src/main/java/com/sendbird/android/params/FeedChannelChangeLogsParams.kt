package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

/**
 * A class that specifies how to retrieve [FeedChannel] change logs(updated, deleted and etc).
 *
 * @see [FeedChannelListQuery]
 */
public data class FeedChannelChangeLogsParams @JvmOverloads constructor(
    /**
     * Specifies whether to include empty channels or not.
     *
     * It will include empty channels in the list that matches to all other conditions if `true`; or will include only non-empty channels if `false`.
     *
     * The default value is `true`.
     */
    public var includeEmpty: Boolean = true
) {
    public companion object {
        /**
         * Instantiates a [FeedChannelChangeLogsParams] instance by [FeedChannelListQuery].
         *
         * @param query requires a [FeedChannelListQuery] so that a new [FeedChannelChangeLogsParams]
         * instance has the same values as it.
         * @return [FeedChannelChangeLogsParams] with the same `includeEmpty` value as [query].
         */
        @JvmStatic
        public fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams {
            // Only includeEmpty is carried over, since it is the only setting this class holds.
            return FeedChannelChangeLogsParams(query.includeEmpty)
        }
    }

    /**
     * Returns a new instance with the same includeEmpty value, so changes to the clone never
     * affect this instance.
     */
    public fun clone(): FeedChannelChangeLogsParams =
        copy()
}
