/*
 * Defines two playback message constants and a closed error hierarchy: video failures split into
 * five kinds with a code name and optional message, and effect failures keyed by a UUID.
 */
package com.fenriro.sdk.playback

import java.util.UUID

const val ERR_PLAYBACK = "Error while playing/seeking video or audio"
const val ERR_PLAYER_NOT_PREPARED = "Player is not prepared"

sealed class PlaybackError {

  sealed class Video : PlaybackError() {

    /**
     * Every Video subtype overrides this, so callers can read it without matching the kind.
     */
    abstract val codeName: String

    data class Unexpected(override val codeName: String, val msg: String?) : Video()

    data class Remote(override val codeName: String, val msg: String?) : Video()

    data class Renderer(override val codeName: String, val msg: String?) : Video()

    data class Source(override val codeName: String, val msg: String?) : Video()

    data class Other(override val codeName: String, val msg: String?) : Video()
  }

  data class Effects(val effectId: UUID, val msg: String?) : PlaybackError()
}
