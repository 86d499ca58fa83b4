/*
 * Receives values from editor flows into the view model, and classId sets how each value is cast
 * and applied. Depending on the mode, it replaces the playlist, merges effect lists, replaces the
 * selected tracks, stores extra effects, starts loading a music effect, sets the volume, or swaps
 * the visual effect. Modes 1 and 7 drop existing effects of drawable type 1 before adding the new
 * ones. The default mode does the same with type 0. A value of the wrong type for the mode throws
 * a ClassCastException.
 */
package app.editor

import app.viewmodel.sendEvent
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import editor.action.CompleteApplyEffectFromPreview
import io.ixteto.core.data.model.isValid
import kotlinx.coroutines.flow.FlowCollector
import q9.CoroutineLauncher
import app.playback.PlaylistResult

class TimelineCollector(
    private val viewModel: EditorMainViewModel,
    private val classId: Int
) : FlowCollector<Any?> {
    /**
     * In mode 5 the volume goes straight to the player. Other modes ignore the value and launch a
     * sound flow collector, but only when the current sound state is valid.
     */
    fun applyVolume(volume: Float) {
        when (this.classId) {
            5 -> {
                viewModel.videoPlayer.setVolume(volume)
            }
            else -> {
                if (viewModel.soundState.value.isValid()) {
                    CoroutineLauncher.launch(viewModel, SoundFlowCollector(viewModel, null))
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.classId) {
            0 -> {
                val result = value as PlaylistResult
                viewModel.playlist.clear()
                viewModel.playlist.addAll(result.playlist)
            }
            1 -> {
                val textEffects = value as List<TypedTimedEffect<*>>
                // Only type-1 effects are dropped: effects [A(0), B(1)] with new [C] become [A,
                // C].
                val activeEffects = viewModel.effects.filter { it.drawable.type != 1 }
                val mergedEffects = buildList {
                    addAll(activeEffects)
                    addAll(textEffects)
                }
                // Clearing and refilling keeps the same list object, so any holder of
                // viewModel.effects sees the merged contents.
                viewModel.effects.clear()
                viewModel.effects.addAll(mergedEffects)
                viewModel.sendEffect(CompleteApplyEffectFromPreview.INSTANCE)
            }
            2 -> {
                val tracks = value as List<*>
                // The cast is unchecked, so a wrong element type only fails later, when a track is
                // read.
                viewModel.selectedTracksState.value = tracks as List<app.filter.FilterData>
            }
            3 -> {
                // Stored without applying; mode 7, the default mode and the reset action add these
                // when they rebuild effects.
                viewModel.extraEffects = value as List<TypedTimedEffect<*>>
            }
            4 -> {
                // Wraps the single music effect in a new list, so the stored sounds and the loader
                // share that one instance.
                val sounds = arrayListOf(value as MusicEffect)
                viewModel.sounds = sounds
                CoroutineLauncher.launchAsync(viewModel, SoundEffectsLoader(viewModel, sounds, null))
            }
            5, 6 -> {
                // Any Number is accepted: an Int 1 becomes 1.0f.
                this.applyVolume((value as Number).toFloat())
            }
            7 -> {
                val textEffects = value as List<TypedTimedEffect<*>>
                // Keep effects of other types and append the extra and new ones
                val activeEffects = viewModel.effects.filter { it.drawable.type != 1 }
                // Unlike mode 1, the result goes through applyEffects with no player action, and
                // no completion effect is sent.
                viewModel.applyEffects(
                    buildList {
                        addAll(activeEffects)
                        addAll(viewModel.extraEffects)
                        addAll(textEffects)
                    },
                    null
                )
            }
            else -> {
                val newEffect = value as VisualTimedEffect
                // Keeping the new effect lets the selected effect updater add it back after it
                // strips type-0 effects.
                viewModel.selectedVisualEffect = newEffect
                // The order is kept effects, then extras, then the new one: [A(0), B(1)] with
                // extras [X] and new V gives [B, X, V].
                val activeEffects = viewModel.effects.filter { it.drawable.type != 0 }
                viewModel.applyEffects(
                    buildList {
                        addAll(activeEffects)
                        addAll(viewModel.extraEffects)
                        add(newEffect)
                    },
                    null
                )
            }
        }
    }
}
