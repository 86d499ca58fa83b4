/*
 * Coroutine body that receives a CoroutineScope and starts LoadingStateCollector in it for the
 * form fragment, then returns at once. The collector is a child of the given scope, so cancelling
 * that scope stops it. Apart from the collector it launches, this mirrors LaunchLoadLambda.
 */
package app.apply;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope given to create; it has to be set there because invokeSuspend casts it to
     * CoroutineScope.
     */
    public Object L$0;
    public final ApplyOfficialFormFragment this$0;

    public LaunchRefreshLambda(ApplyOfficialFormFragment applyOfficialFormFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = applyOfficialFormFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchRefreshLambda launchRefreshLambda = new LaunchRefreshLambda(this.this$0, continuation);
        // Keeping the caller's scope means the collector is cancelled together with that scope.
        launchRefreshLambda.L$0 = obj;
        return launchRefreshLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its two arguments to CoroutineScope and Continuation, then builds a fresh instance
        // and runs it.
        return ((LaunchRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Not awaited: this returns Unit while the collector continues on its own.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(this.this$0));
        return Unit.INSTANCE;
    }
}
