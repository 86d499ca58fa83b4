package app.home;

/* Left out with the drain below:
import app.main.flow.EffectQueueDrainer;
*/
import app.main.flow.MainViewModel;

import app.util2.CoroutineLauncher;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final HomeNavFragment owner;

    public ResetStateCoroutine(HomeNavFragment HomeNavFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = HomeNavFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetStateCoroutine ResetStateCoroutine = new ResetStateCoroutine(owner, continuation);
        // The argument is cast to Boolean and unboxed, so a null or non-Boolean argument throws.
        ResetStateCoroutine.visible = (Boolean) obj;
        return ResetStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing happens when visible is false. When true, the stub is inflated (R8's k1: inflateStub).
        if(visible) {
            /* Left out: the drain of the original main view model's effect queue (app/main/flow/EffectQueueDrainer reads
               effectChannel/handleEffect, which the tree's MainViewModel lacks; MainActivity collects MainFlowViewModel's
               effects itself).
            MainViewModel viewModel = (MainViewModel) owner.subscriptionLazy.getValue();
            CoroutineLauncher.launch(viewModel, new EffectQueueDrainer(viewModel, null));
            */
            owner.inflateStub();
        }
        return Unit.INSTANCE;
    }
}
