/*
 * An enum of four player states: idle, loading, playing and finished.
 */
package com.fenriro.sdk.playback

enum class PlayerState {
  IDLE,
  LOADING,
  PLAYING,
  FINISHED
}
