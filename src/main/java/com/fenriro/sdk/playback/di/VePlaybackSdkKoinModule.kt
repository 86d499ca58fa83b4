/*
 * Declares the Koin bindings for playback. There is one shared VideoPlayerProvider, a new
 * FenriroVideoPlayer for each request, and a single PlayerWrapperFactory chosen by the resolved
 * PlayerType. The provider's factory pulls its players from the VideoPlayer binding, so each time
 * the pool is empty a new player is built.
 */
package com.fenriro.sdk.playback.di

import com.fenriro.sdk.playback.PlayerType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.playback.VideoPlayerFactory
import com.fenriro.sdk.playback.VideoPlayerProvider
import com.fenriro.sdk.playback.internal.FenriroVideoPlayer
import com.fenriro.sdk.playback.internal.PlayerWrapperFactory
import com.fenriro.sdk.playback.internal.avplayer.AVPlayerFactory
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType
import com.fenriro.sdk.playback.internal.exoplayer.ExoPlayerFactory
import com.fenriro.sdk.ve.ext.DurationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class VePlaybackSdkKoinModule {
    val module: Module = module {
        single {
            VideoPlayerProvider(object : VideoPlayerFactory {
                override fun provideVideoPlayer(): VideoPlayer {
                    // Resolves the VideoPlayer factory below, giving a new FenriroVideoPlayer each
                    // call.
                    return this@single.get()
                }
            })
        }
        // Each of the three get() calls is resolved by the type of its parameter.
        factory<VideoPlayer> {
            FenriroVideoPlayer(
                get(),
                get(),
                get(),
                androidContext(),
            )
        }
        // These are factory bindings, so every request yields these fixed values. Because
        // PlayerType resolves to EXO here, the when below builds ExoPlayerFactory.
        factory { PlayerType.EXO }
        factory { AVPlayerAudioOutputType.OBOE }
        // Built once, so PlayerType is read only at first resolution. The DurationHelper is looked
        // up again each time the lambda is called.
        single<PlayerWrapperFactory> {
            when (get<PlayerType>()) {
                PlayerType.EXO -> ExoPlayerFactory(
                    context = androidContext(),
                    provideDurationHelper = { get<DurationHelper>() },
                )

                PlayerType.AV -> AVPlayerFactory(
                    context = androidContext(),
                    audioOutputType = get<AVPlayerAudioOutputType>()
                )
            }
        }
    }
}
