/*
 * Coroutine body that applies one playback speed to every clip in the editor. It optionally
 * reports the current position, drops the effects matched by ResetEffectsAction, adds a
 * SpeedTimedEffect per clip when the speed is not 1, copies each clip with the new speed into the
 * clips flow, and hands the rebuilt effect list to the player.
 */
package app.editor2;

import app.editor.events.PlaybackStarted;

import com.fenriro.sdk.effects.ve.VideoEffectsHelper;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.effects.Effects;
import com.fenriro.sdk.ve.effects.SpeedTimedEffect;

import io.ixteto.lib.model.VideoInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ApplySpeedChange extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, a PlaybackStarted event with the current position is emitted before any change.
     */
    public final boolean reset;
    public final EditorViewModel viewModel;
    public final float speed;

    public ApplySpeedChange(boolean z, EditorViewModel editorViewModel, float f, Continuation continuation) {
        super(2, continuation);
        this.reset = z;
        this.viewModel = editorViewModel;
        this.speed = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorViewModel editorViewModel = this.viewModel;
        return new ApplySpeedChange(this.reset, editorViewModel, this.speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplySpeedChange applySpeedChange = (ApplySpeedChange) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applySpeedChange.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.reset) {
            this.viewModel.emitEvent(new PlaybackStarted(this.viewModel.getPosition()));
        }
        // Runs before the loop, so effects it removes are gone before new ones are added; at speed
        // 1 nothing is added back.
        CollectionsKt.removeAll(this.viewModel.effects, ResetEffectsAction.INSTANCE);
        MutableStateFlow clips = this.viewModel.clips;
        EditorViewModel editorViewModel = this.viewModel;
        Iterable iterable = (Iterable) clips.getValue();
        float f = this.speed;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj2 : iterable) {
            int i2 = i + 1;
            // The index counter is an int; if it ever wraps negative, throwIndexOverflow raises
            // instead of using a bad index.
            if (i >= 0) {
                VideoInfo videoInfo = (VideoInfo) obj2;
                if (f != 1.0f) {
                    // Speed effect spans this clip, starting after the summed durations of the clips before it
                    Iterator it = CollectionsKt.take((Iterable) editorViewModel.getClipList(), i).iterator();
                    long j = 0;
                    while (it.hasNext()) {
                        j += ((VideoInfo) it.next()).getDuration();
                    }
                    // Offset and duration are narrowed to int. Example at speed 2 with getClipList
                    // durations 3000 and 2000: clip 0 spans 0 to 3000, clip 1 spans 3000 to 5000,
                    // each tagged with its index in both TimeBundles.
                    int i3 = (int) j;
                    int duration = (int) videoInfo.getDuration();
                    editorViewModel.effects.add(new SpeedTimedEffect(VideoEffectsHelper.createSpeedEffect(f), new TimeBundle(i, 0), i3, new TimeBundle(i, duration), i3 + duration));
                }
                // Every clip is copied with speed f, including at 1.0, so the list also carries
                // the reset speed.
                arrayList.add(videoInfo.copy(videoInfo.getId(), videoInfo.getDurationMs(), videoInfo.getMediaDurationMs(), videoInfo.getUri(), videoInfo.getSourceType(), videoInfo.getStartMs(), videoInfo.getEndMs(), videoInfo.getRotation(), f));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        clips.setValue(arrayList);
        // A fresh Effects container receives the whole list and replaces the player's effects in
        // one call.
        Effects effects = new Effects();
        effects.put(this.viewModel.effects);
        this.viewModel.player.setEffects(effects);
        return Unit.INSTANCE;
    }
}
