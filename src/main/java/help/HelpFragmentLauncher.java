/*
 * Suspend lambda that, given a CoroutineScope, launches HelpCollectJob for the stored
 * HelpSettingFragment as a child coroutine and returns without waiting for it. create gives a
 * fresh instance the same fragment and saves the scope in L$0; invoke chains create and
 * invokeSuspend, which casts L$0 back to a scope to launch in.
 */
package help;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.setting.help.HelpSettingFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HelpFragmentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope from create; invoke calls create first, so the body sees the scope of that
     * call.
     */
    public Object L$0;
    public final io.ixteto.ui.fragments.setting.help.HelpSettingFragment this$0;

    public HelpFragmentLauncher(io.ixteto.ui.fragments.setting.help.HelpSettingFragment helpSettingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = helpSettingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        HelpFragmentLauncher helpFragmentLauncherC0150n = new HelpFragmentLauncher(this.this$0, continuation);
        helpFragmentLauncherC0150n.L$0 = obj;
        return helpFragmentLauncherC0150n;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HelpFragmentLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object th) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so HelpCollectJob is launched only
        // on a normal start.
        ResultKt.throwOnFailure(th);
        // The launched Job is not kept, so the child ends only when it completes or the scope is
        // cancelled.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HelpCollectJob(this.this$0, null));
        return Unit.INSTANCE;
    }
}
