/*
 * Holds four nullable Boolean flags, where null means unset and is distinct from false. copy
 * builds a new instance that changes only the named flags. equals and hashCode both use all four
 * flags, and the companion builds an instance with every flag set to true.
 */
package com.sendbird.android.params.common

class MessagePayloadParams() {

    var includeMetaArray: Boolean? = null

    var includeReactions: Boolean? = null

    var includeParentMessageInfo: Boolean? = null

    var includeThreadInfo: Boolean? = null

    /**
     * Each argument defaults to this instance's value, so copy(includeReactions = false) keeps the
     * other three flags and leaves the original unchanged.
     */
    fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo
    ): MessagePayloadParams {
        val params = MessagePayloadParams()
        params.includeMetaArray = includeMetaArray
        params.includeReactions = includeReactions
        params.includeParentMessageInfo = includeParentMessageInfo
        params.includeThreadInfo = includeThreadInfo
        return params
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as MessagePayloadParams
        return when {
            includeMetaArray != other.includeMetaArray -> false
            includeReactions != other.includeReactions -> false
            includeParentMessageInfo != other.includeParentMessageInfo -> false
            includeThreadInfo != other.includeThreadInfo -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0 here as well, so the explicit ?: 0 on the last flag gives the
        // same result.
        var result = includeMetaArray.hashCode()
        result = 31 * result + (includeReactions.hashCode())
        result = 31 * result + (includeParentMessageInfo.hashCode())
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams(): MessagePayloadParams {
            // Returns a fresh instance on every call, so callers can change it without affecting
            // anyone else.
            return MessagePayloadParams().apply {
                includeMetaArray = true
                includeReactions = true
                includeParentMessageInfo = true
                includeThreadInfo = true
            }
        }
    }
}
