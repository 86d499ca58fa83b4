/*
 * A coroutine body that starts three child coroutines in the scope it runs in: one collecting
 * effects, one for keyboard height and one for status bar height, each given the same fragment.
 * create makes a fresh copy bound to a new scope, invoke builds and runs that copy, and
 * invokeSuspend does the launches without suspending.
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

public final class LaunchChildrenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BaseBindingFragment viewModel;

    public LaunchChildrenCoroutine(BaseBindingFragment baseBindingFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseBindingFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LaunchChildrenCoroutine launchChildrenCoroutine = new LaunchChildrenCoroutine(this.viewModel, continuation);
        // The receiver scope is kept here so that invokeSuspend can launch into it.
        launchChildrenCoroutine.scope = object;
        return launchChildrenCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        object = ((LaunchChildrenCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, before any child is started.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The three children run concurrently in the same scope, so they are cancelled along with
        // it. The enclosing job completes only once all of them finish, even though this body
        // returns at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectCollectCoroutine(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyboardHeightCoroutine(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusBarHeightCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
