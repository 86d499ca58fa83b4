/*
 * Launches a single DetailStateObserver for a ValbeTorFragment in the scope passed to invoke.
 * create copies the scope into a fresh instance. invokeSuspend starts the child coroutine and
 * returns at once, leaving the observer running under the scope's job until that scope is
 * cancelled.
 */
package app.events;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchPrimaryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValbeTorFragment host;
    public Object scope;

    public LaunchPrimaryLambda(final ValbeTorFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((LaunchPrimaryLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The observer is built with a null continuation as a template, and launch calls its
        // create with the real completion. An empty context means it inherits the scope's
        // dispatcher.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailStateObserver(host, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LaunchPrimaryLambda launchPrimaryLambda = new LaunchPrimaryLambda(host, (Continuation) continuation);
        launchPrimaryLambda.scope = obj;
        return launchPrimaryLambda;
    }
}
