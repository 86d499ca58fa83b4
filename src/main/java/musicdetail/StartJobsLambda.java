/*
 * Starts two jobs for the music detail activity inside the scope given as the lambda's receiver.
 * WaveformDataCollector and DurationCollector are launched as separate children of that scope.
 * Both keep running after this body has returned Unit, until they complete or the scope is
 * cancelled.
 */
package musicdetail;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartJobsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public Object scope;
    public final VEMusicDetailActivity activity;
    
    public StartJobsLambda(final VEMusicDetailActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final StartJobsLambda startJobsLambda = new StartJobsLambda(this.activity, continuation);
        // The receiver is kept so invokeSuspend can launch into that same scope, and not into one
        // of its own.
        startJobsLambda.scope = o;
        return startJobsLambda;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A new copy is made per call and run at once. The launches inside it do not block, so
        // invoke returns right away.
        final StartJobsLambda startJobsLambda = (StartJobsLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        startJobsLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        final VEMusicDetailActivity activity = this.activity;
        // Both collectors are built with a null continuation, since launch supplies their
        // completion when it starts them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaveformDataCollector(activity, null));
        // Launched as a sibling, not after the waveform job finishes, so a failure in either job
        // is handled by the scope they share.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DurationCollector(activity, null));
        return Unit.INSTANCE;
    }
}
