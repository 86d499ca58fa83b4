/*
 * Turns each emitted value into a request to open a sound's detail screen. The sound, its position
 * and the analytics screen are fixed when the collector is built, and the emitted value itself is
 * ignored. Kind 0 always sends an OpenMusicDetailEvent through the view model. Any other kind
 * sends that event only when the view model's search query is blank. Otherwise it launches a
 * SoundPlaybackCoroutine with the same three values. emit never suspends and returns Unit.
 */
package app.dispatch;

import io.ixteto.core.data.model.AnalyticSoundScreen;
import io.ixteto.core.data.model.Sound;

import kotlin.text.StringsKt;

import music.event.OpenMusicDetailEvent;

import q9.CoroutineLauncher;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SoundListCollector implements FlowCollector {
    // Selects one of the two collectors sharing this class.
    public final int kind;
    public final MusicControllerViewModel viewModel;
    public final Sound sound;
    public final int position;
    /**
     * Carried unchanged into either the detail event or the playback coroutine.
     */
    public final AnalyticSoundScreen screen;

    public SoundListCollector(MusicControllerViewModel musicControllerViewModel, Sound sound, int position, AnalyticSoundScreen screen, int kind) {
        this.kind = kind;
        this.viewModel = musicControllerViewModel;
        this.sound = sound;
        this.position = position;
        this.screen = screen;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MusicControllerViewModel model = viewModel;
        switch (kind) {
            case 0: {
                model.sendEvent(new OpenMusicDetailEvent(position, screen, sound));
                return unit;
            }
            default: {
                // With a blank search query the detail event is sent right away.
                if (StringsKt.isBlank((CharSequence) model.searchQuery.getValue())) {
                    model.sendEvent(new OpenMusicDetailEvent(position, screen, sound));
                } else {
                    Sound selectedSound = sound;
                    int selectedPosition = position;
                    AnalyticSoundScreen selectedScreen = screen;
                    // The coroutine is built with a null continuation and passed to
                    // CoroutineLauncher.launch together with the view model.
                    CoroutineLauncher.launch(model, new SoundPlaybackCoroutine(model, selectedSound, selectedPosition, selectedScreen, null));
                }
                return unit;
            }
        }
    }
}
