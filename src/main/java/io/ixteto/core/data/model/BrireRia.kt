/*
 * Immutable value pairing a link URL with an open flag, both optional.
 */
package io.ixteto.core.data.model

data class BrireRia(
        val linkUrl: String = "",
        val isOpen: Boolean = false
)
