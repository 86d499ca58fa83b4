/*
 * Builds auto-cut themes from recorded video ranges, and serves audio track downloads with timed
 * progress. loadAutoCutThemes runs loadThemesFlow on the Default dispatcher. That flow sends clips
 * and available effect ids to the theme provider, parses the JSON strings it returns, joins the
 * themes with track metadata from the data source, stores them in savedAutoCutThemes and emits the
 * first ones. Any exception along that path becomes an Error state, so the flow does not fail.
 * getAudioTrack merges a local counter with the data source's download flow.
 */
package com.fenriro.sdk.ve.data.autocut

import android.content.Context
import com.fenriro.sdk.core.effects.ThemeParams
import com.fenriro.sdk.core.effects.ThemeProvider
import com.fenriro.sdk.core.effects.VisualClipVideo
import com.fenriro.sdk.core.ext.getFilePath
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.ext.DurationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal class AutoCutThemesRepository(
    private val themeProvider: ThemeProvider,
    private val themesJsonParser: AutoCutThemesJsonParser,
    private val dataSource: AutoCutDataSource
) {

    /**
     * Holds latest generated list of the themes.
     */
    var savedAutoCutThemes: List<AutoCutTheme> = emptyList()

    /**
     * Generates themes for the given videos, saves all of them and emits the first ones.
     */
    private fun loadThemesFlow(
        context: Context,
        videos: List<VideoRecordRange>,
        shouldContinueProcessing: () -> Boolean,
    ) = flow<AutoCutLoadingState> {
        val audioDataPath = dataSource.getAudioDataPath()

        // Throws if any video's uri has no file path, which ends as an Error state. Milliseconds
        // become seconds, so a playFromMs of 1500 gives 1.5.
        val clips = videos.map { video ->
            val path = video.sourceUri.getFilePath(context) ?: throw Exception("Can't get absolute path to video")
            VisualClipVideo(path, video.playFromMs / 1000f, video.providePlaybackDurationMs() / 1000f)
        }
        val fxProviders = VideoEffectsHelper.takeAvailableFxEffectsAutoCut(context).map { it.id }
        val transitionProviders = VideoEffectsHelper.takeAvailableTransitionEffectsAutoCut(context).map { it.id }

        val settings = ThemeParams(
            videoClips = clips,
            audioDataPath = audioDataPath,
            visualEffects = fxProviders,
            transitions = transitionProviders
        )

        // The continuation callback is passed through so the provider can check whether to keep
        // going. The result is a list of JSON strings.
        val themesJson = themeProvider.provide(settings, shouldContinueProcessing)

        // An empty result throws IllegalArgumentException, which the catch below turns into an
        // Error state.
        require(themesJson.isNotEmpty())
        // Only the first 20 strings are parsed. A malformed string makes JSONObject throw.
        val themes = parseAutoCutThemes(context, videos, themesJson.map { JSONObject(it) }.take(MAX_AMOUNT_OF_TRACKS))
        val tracks = dataSource.getTracksFromIds(themes.map { it.trackId })

        val autoCutThemes = themes.map { theme ->

            val track = tracks.firstOrNull { track -> track.id == theme.trackId }

            // Track duration is read as nanoseconds, so 3,000,000,000 becomes 3000 ms.
            AutoCutTheme(
                theme.trackId,
                track?.trackName.orEmpty(),
                track?.subtitle.orEmpty(),
                track?.artist.orEmpty(),
                track?.imageUrl.orEmpty(),
                track?.trackUrl.orEmpty(),
                TimeUnit.NANOSECONDS.toMillis(track?.duration ?: 0),
                theme.effects
            )
        }

        // The whole list of up to 20 themes is kept here, while at most 10 are emitted.
        savedAutoCutThemes = autoCutThemes

        val topOfThemes = autoCutThemes.take(MAX_AMOUNT_OF_THEMES)

        emit(AutoCutLoadingState.Success(topOfThemes))
    }.catch { error ->
        emit(AutoCutLoadingState.Error(error.message))
    }

    /**
     * Parses themes JSON with the available effects providers
     */
    @Throws(Exception::class)
    private fun parseAutoCutThemes(
        context: Context,
        videos: List<VideoRecordRange>,
        autoCutThemesJson: List<JSONObject>
    ): List<AutoCutThemeWithTrackId> {
        val availableFxEffectsProviders =
            VideoEffectsHelper.takeAvailableFxEffectsAutoCut(context)
        val availableTransitionsProviders =
            VideoEffectsHelper.takeAvailableTransitionEffectsAutoCut(context)
        // The helper gets the video ranges before any theme is parsed, and the parser uses it for
        // every theme.
        val durationHelper = DurationHelper()
        durationHelper.setVideoRanges(videos)

        return autoCutThemesJson.map { themeJson ->
            themesJsonParser.parse(
                themeJson,
                availableFxEffectsProviders,
                availableTransitionsProviders,
                durationHelper
            )
        }
    }

    private fun startLoadingProgress(trackId: String) = flow<DownloadState> {
        // Counts from 0 to 100 with a 20 ms pause after each value, about two seconds in all.
        repeat(101) {
            emit(DownloadState.Progress(trackId, it))
            delay(20)
        }
    }

    /**
     * @param trackId can be used to determine a currently downloaded audio track
     */
    fun getAudioTrack(trackId: String, name: String) =
        startLoadingProgress(trackId).combine(dataSource.getAudioTrack(trackId, name)) { progressState, dataSourceState ->
            if (dataSourceState is DownloadState.Progress) {
                // combine emits only once both flows have emitted, then again whenever either one
                // changes. While the data source reports Progress, the counter's value is shown in
                // its place. Any other data source state passes through, and it repeats on later
                // counter ticks.
                progressState
            } else {
                dataSourceState
            }
        }

    fun loadAutoCutThemes(
        context: Context,
        videos: List<VideoRecordRange>,
        autoCutProcessDisposable: AutoCutProcessDisposable,
    ): Flow<AutoCutLoadingState> {
        // flowOn runs the upstream work, including the provider call, the parsing and the catch,
        // on the Default dispatcher.
        return loadThemesFlow(
            context,
            videos,
            autoCutProcessDisposable.provideCallback()
        ).flowOn(Dispatchers.Default)
    }


    companion object {
        const val MAX_AMOUNT_OF_THEMES = 10
        const val MAX_AMOUNT_OF_TRACKS = 20
    }
}
