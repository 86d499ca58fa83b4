/*
 * A Kotlin suspend lambda that seeks the view model's video player to a fixed position and, when
 * asked, shows the loading indicator. The position and the loading flag are captured at
 * construction and copied into each new instance made by create, so invoke ignores its scope
 * argument and reuses them; the body runs without suspending and returns Unit.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SeekPlayerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enableLoading;
    public final int $precisionSeek;
    public final EditorMainViewModel this$0;

    public SeekPlayerAction(EditorMainViewModel editorMainViewModel, int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editorMainViewModel;
        this.$precisionSeek = i;
        this.$enableLoading = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekPlayerAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekPlayerAction(this.this$0, this.$precisionSeek, this.$enableLoading, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.videoPlayer.seekTo(this.$precisionSeek);
        // Loading is shown only after seekTo returns, so with enableLoading false the seek runs
        // with no indicator.
        if (this.$enableLoading) {
            this.this$0.showLoading();
        }
        return Unit.INSTANCE;
    }
}
