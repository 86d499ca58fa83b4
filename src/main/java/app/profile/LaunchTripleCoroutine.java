/*
 * Starts three collectors for the profile screen inside one coroutine scope. The scope arrives as
 * the lambda receiver. invoke passes it to create, which clones the lambda with the screen and
 * stores the scope in value. invokeSuspend then launches LoadingStateCollector, EffectsCollector
 * and ViewStateCollector in that scope, and each gets the same screen.
 */
package app.profile;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTripleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfileActivity owner;

    /**
     * Holds the receiver scope and is set only by create. An instance built by the constructor
     * alone has no scope to launch in.
     */
    public Object value;

    public LaunchTripleCoroutine(ProfileActivity profileActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = profileActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchTripleCoroutine launchTripleCoroutine = new LaunchTripleCoroutine(this.owner, continuation);
        launchTripleCoroutine.value = obj;
        return launchTripleCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy, so the template's value is never overwritten. The
        // result of invokeSuspend is replaced by Unit.
        LaunchTripleCoroutine tripleCoroutine = (LaunchTripleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tripleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any collector starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.value;
        // launch returns at once, so the three collectors run concurrently as children of scope
        // and are cancelled with it. This body never suspends.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(this.owner, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectsCollector(this.owner, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateCollector(this.owner, null));
        return Unit.INSTANCE;
    }
}
