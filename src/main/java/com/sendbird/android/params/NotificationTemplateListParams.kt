package com.sendbird.android.params

/**
 * Plain class with a hand-written copy, so the keys list can be copied instead of shared.
 */
public class NotificationTemplateListParams {
    /**
     * Set `true` if you want the order of the results reversed. Default is false.
     */
    public var reverse: Boolean = false

    /**
     * Filters to retrieve [NotificationTemplate] whose string token keys match the keys provided.
     * Leave it unset if you don't want to restrict the notification template list to particular target.
     */
    public var keys: List<String>? = null

    /**
     * The maximum size of list per page in the result.
     * Default limit is 20.
     */
    public var limit: Int = 20

    /**
     * Copies a [NotificationTemplateListParams] instance with new values if given.
     *
     * @param reverse Whether the order of the results is reversed. Default unchanged
     * @param templateKeys A new list of string tokens of [NotificationTemplate]s to get. Default unchanged
     * @param limit A new limit that would be max size of the [NotificationTemplate] list per page. Default unchanged
     *
     * @return A copied [NotificationTemplateListParams] instance.
     */
    public fun copy(
        reverse: Boolean = this.reverse,
        templateKeys: List<String>? = this.keys,
        limit: Int = this.limit
    ): NotificationTemplateListParams {
        // Builds a new instance from defaults, then overwrites all three properties with the given
        // or current values.
        return NotificationTemplateListParams().also { params ->
            params.reverse = reverse
            // toList makes a new list, so later changes to the caller's list never reach this
            // copy; null stays null.
            params.keys = templateKeys?.toList()
            params.limit = limit
        }
    }
}
