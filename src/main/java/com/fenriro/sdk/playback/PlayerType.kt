/*
 * An enum naming the two player implementations a caller can choose.
 */
package com.fenriro.sdk.playback

enum class PlayerType {
    EXO, AV
}
