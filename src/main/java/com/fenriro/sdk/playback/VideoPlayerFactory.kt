/*
 * Declares the source of new players for VideoPlayerProvider.
 */
package com.fenriro.sdk.playback

interface VideoPlayerFactory {
    fun provideVideoPlayer() : VideoPlayer
}
