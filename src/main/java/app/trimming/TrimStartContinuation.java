/*
 * Suspend block that, given a CoroutineScope, starts three independent child coroutines for the
 * trimming activity: TrimCollectorCoroutine, IndicatorDrawer and SelectionCollector. create
 * captures the scope on a fresh instance, and invokeSuspend launches into it, returning Unit at
 * once rather than waiting for the children.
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

public final class TrimStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final VEGalleryTrimmingActivity activity;

    public TrimStartContinuation(VEGalleryTrimmingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TrimStartContinuation created = new TrimStartContinuation(activity, continuation);
        created.scope = value;
        return created;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrimStartContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        // The scope is set only by create, which invoke always goes through first.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // EmptyCoroutineContext adds nothing, so each child uses the scope's context, and
        // CoroutineStart.DEFAULT schedules it immediately. The three run concurrently and are
        // cancelled along with the scope; launching them in this order does not make them finish
        // in this order.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrimCollectorCoroutine(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndicatorDrawer(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionCollector(activity, null));
        return Unit.INSTANCE;
    }
}
