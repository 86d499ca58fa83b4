/*
 * Starts two collectors for the music detail activity inside the scope given as the lambda's
 * receiver. LoadingStateCollector and EffectFlowCollector are both launched as children of that
 * scope. They run alongside each other, and this body returns without waiting for either.
 */
package musicdetail;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SetupLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public Object scope;
    public final VEMusicDetailActivity activity;
    
    public SetupLambda(final VEMusicDetailActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final SetupLambda setupLambda = new SetupLambda(this.activity, continuation);
        // The receiver passed to create is kept here and cast back to a CoroutineScope in
        // invokeSuspend. A value that is not a scope throws there.
        setupLambda.scope = o;
        return setupLambda;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final SetupLambda setupLambda = (SetupLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        // The body only launches jobs, so it finishes at once and Unit is returned.
        setupLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        final VEMusicDetailActivity activity = this.activity;
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT start schedules
        // the job right away. Cancelling the scope cancels both collectors.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(activity));
        // Launched right after the first without waiting, so the order of these two lines does not
        // decide which collector runs first.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectFlowCollector(activity));
        return Unit.INSTANCE;
    }
}
