/*
 * A Kotlin suspend lambda that hands a captured list of music effects to the view model's video
 * player. create copies the view model and the same list reference into a new instance, ignoring
 * the scope argument; invokeSuspend rethrows any failure in its resume value, makes the single
 * setMusicEffects call and returns Unit without suspending.
 */
package app.editor;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SetMusicEffectsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMainViewModel this$0;
    /**
     * Not checked here for null or emptiness before it is passed to setMusicEffects.
     */
    public final List $musicEffects;

    public SetMusicEffectsAction(EditorMainViewModel editorMainViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editorMainViewModel;
        this.$musicEffects = list;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetMusicEffectsAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetMusicEffectsAction(this.this$0, this.$musicEffects, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.videoPlayer.setMusicEffects(this.$musicEffects);
        return Unit.INSTANCE;
    }
}
