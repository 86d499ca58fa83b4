/*
 * Suspend block that launches two child coroutines for the trimming activity into the supplied
 * scope, ActivityStateCollectContinuation and EventCollectContinuation, and then returns Unit
 * without waiting. create copies the scope onto a new instance, which invoke then runs.
 */
package app.trimming;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TrimStopContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public java.lang.Object scope;
    public final VEGalleryTrimmingActivity activity;

    public TrimStopContinuation(VEGalleryTrimmingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TrimStopContinuation created = new TrimStopContinuation(activity, continuation);
        created.scope = value;
        return created;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TrimStopContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        // The cast fails unless create stored a CoroutineScope here.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Both children inherit the scope's context unchanged and start immediately under DEFAULT.
        // They run side by side, and cancelling the scope cancels both.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityStateCollectContinuation(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventCollectContinuation(activity, null));
        return Unit.INSTANCE;
    }
}
