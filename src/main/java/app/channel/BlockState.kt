/*
 * Holds the privacy and block flags for one profile together with that profile; toString labels
 * the value Result.
 */
package app.channel

import io.ixteto.core.data.model.Profile

data class BlockState(
    val isPrivate: Boolean,
    val isBlockedByMe: Boolean,
    val isBlockingMe: Boolean,
    val profile: Profile
) {
    override fun toString(): String =
        "Result(isPrivate=$isPrivate, isBlockedByMe=$isBlockedByMe, isBlockingMe=$isBlockingMe, profile=$profile)"
}
