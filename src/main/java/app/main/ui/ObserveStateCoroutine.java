/*
 * A coroutine body that starts a single child, LifecycleCollectCoroutine, for the fragment in the
 * scope it is given. create copies this lambda with the new scope, and invoke runs that copy at
 * once.
 */
package app.main.ui;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BaseBindingFragment viewModel;

    public ObserveStateCoroutine(BaseBindingFragment baseBindingFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseBindingFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ObserveStateCoroutine observeStateCoroutine = new ObserveStateCoroutine(this.viewModel, continuation);
        // Keeps the receiver scope for invokeSuspend, since the child must be launched into it.
        observeStateCoroutine.scope = object;
        return observeStateCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        object = ((ObserveStateCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the stored failure if this coroutine resumed with one.
        ResultKt.throwOnFailure(object);
        // Launching rather than calling the collector directly keeps this body from suspending;
        // the collector lives until the scope is cancelled.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollectCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
