/*
 * Builds a VisualClip from the audio path, effects and transitions, then processes the given video
 * clips on a worker thread that has an EGL context current. The result is a list of strings. The
 * suspending provide call blocks its own thread on join until processing ends. Processing stops
 * early when the caller's lambda, polled through the listener, returns false. A null VisualClip is
 * thrown as an Exception.
 */
package com.fenriro.sdk.effectplayer.adapter

import com.fenriro.sdk.core.effects.ThemeParams
import com.fenriro.sdk.core.effects.ThemeProvider
import com.fenriro.sdk.visual_clip.VisualClip
import com.fenriro.sdk.visual_clip.VisualClipFactory
import com.fenriro.sdk.visual_clip.VisualClipListener

internal class FenriroAutoCutThemeProvider : ThemeProvider {

    private fun createVisualClip(
        musicDbPath: String,
        visualEffects: List<String>,
        transitions: List<String>,
        visualClipListener: VisualClipListener
    ): VisualClip? {
        // The lists are copied into ArrayList because the factory takes that type.
        return VisualClipFactory.create(
            musicDbPath,
            ArrayList(visualEffects),
            ArrayList(transitions),
            visualClipListener
        )
    }

    private fun process(
        visualClip: VisualClip,
        visualClips: ArrayList<com.fenriro.sdk.visual_clip.VisualClipVideo>
    ): ArrayList<String> {
        // This passes 5 as the frame amount and 30 as the theme amount.
        return visualClip.process(visualClips, FRAMES_AMOUNT, THEMES_AMOUNT)
    }

    override suspend fun provide(
        params: ThemeParams,
        shouldContinueProcessing: () -> Boolean
    ): List<String> {
        val visualClip = createVisualClip(
            params.audioDataPath,
            params.visualEffects,
            params.transitions,
            object : VisualClipListener {
                // The progress counts are ignored, so only the caller's lambda decides.
                override fun shouldContinueProcessing(
                    completedFramesCount: Int,
                    totalFramesCount: Int
                ): Boolean {
                    return shouldContinueProcessing.invoke()
                }
            }
        )
            ?: throw Exception(
                "Can't create VisualClip instance"
            )

        // This is assigned on the worker thread, and join makes the value visible here. If the
        // work throws, the read at return fails as uninitialized.
        lateinit var effects: ArrayList<String>
        val processingThread = AutoCutRenderThread {
            val clips = params.videoClips.map { clip ->
                com.fenriro.sdk.visual_clip.VisualClipVideo(
                    clip.videoSourcePath,
                    clip.startPosition,
                    clip.duration
                )
            }
            effects = process(visualClip, ArrayList(clips))
        }

        processingThread.start()
        // The thread is blocked here, not suspended.
        processingThread.join()

        return effects
    }

    companion object {
        private const val TAG = "AutoCutThemeProvider"

        private const val FRAMES_AMOUNT = 5

        private const val THEMES_AMOUNT = 30
    }
}
