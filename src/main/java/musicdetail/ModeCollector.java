/*
 * Collects one of two flows for the music detail view model, chosen by mode. Mode 0 turns each
 * PlaybackMusicEffect into an ApplyMusicEffects action for the current sound. Any other mode
 * stores each WaveformResult's data and zoom, sets playing, and then launches WaveformReadyLambda.
 */
package musicdetail;

import q9.CoroutineLauncher;
import app.effects2.ApplyMusicEffects;
import app.inbox2.PlaybackMusicEffect;
import sound.WaveformResult;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ModeCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final MusicDetailViewModel viewModel;

    public ModeCollector(final MusicDetailViewModel viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final kotlin.coroutines.Continuation completion) {
        final kotlin.Unit unit = Unit.INSTANCE;
        final MusicDetailViewModel viewModel = this.viewModel;
        // Only 0 selects the effect branch. Every other mode casts the value to WaveformResult, so
        // a mismatched mode and flow throws ClassCastException.
        switch (this.mode) {
            case 0: {
                final PlaybackMusicEffect playbackMusicEffect = (PlaybackMusicEffect) value;
                // Wraps the single effect in a one-element list together with the view model's
                // current sound.
                viewModel.dispatch(new ApplyMusicEffects(viewModel.getSound(), CollectionsKt.listOf(playbackMusicEffect)));
                return unit;
            }
            default: {
                final WaveformResult waveformResult = (WaveformResult) value;
                viewModel.getWaveformDataState().setValue(waveformResult.data);
                viewModel.setZoomFactor(waveformResult.zoomFactor);
                viewModel.setPlaying(true);
                // Launched last, so the waveform data, zoom and playing flag are already set when
                // WaveformReadyLambda runs.
                CoroutineLauncher.launch(viewModel, new WaveformReadyLambda(viewModel, null));
                return unit;
            }
        }
    }
}
