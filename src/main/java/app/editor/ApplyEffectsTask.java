/*
 * Coroutine body that pushes a list of effects onto the editor's video player. The constructor
 * captures the view model and the list, and create copies both into a fresh instance for each run
 * while ignoring its scope argument. invoke builds that instance and runs invokeSuspend straight
 * away with Unit, and the body finishes in one pass without suspending.
 */
package app.editor;

import com.fenriro.sdk.playback.VideoPlayer;
import com.fenriro.sdk.ve.effects.Effects;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

public final class ApplyEffectsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List effects;
    public final EditorMainViewModel editor;

    public ApplyEffectsTask(EditorMainViewModel editorMainViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.editor = editorMainViewModel;
        this.effects = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyEffectsTask(this.editor, this.effects, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyEffectsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before the player is touched, so a failure never reaches
        // setEffects.
        ResultKt.throwOnFailure(obj);
        VideoPlayer player = this.editor.videoPlayer;
        // A new Effects container is built and filled from the captured list on every run; nothing
        // is kept between runs.
        Effects effects = new Effects();
        effects.put(this.effects);
        player.setEffects(effects);
        return Unit.INSTANCE;
    }
}
