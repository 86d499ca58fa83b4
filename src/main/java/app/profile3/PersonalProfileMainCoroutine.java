/*
 * Fans out four concurrent collectors for a personal profile fragment from one coroutine scope.
 * invoke passes the scope to create, which stores it in a new instance. invokeSuspend then
 * launches ProfileResultCollector, ProfileEventCollector, ProfileActionCollector and
 * ProfileMessageCollector as children of that scope and returns Unit without suspending. All four
 * receive the same fragment, and their lifetime is bound to the scope, so cancelling it stops
 * every one of them.
 */
package app.profile3;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PersonalProfileMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, and stays null unless create set it.
     */
    public Object scope;
    public final PersonalProfileMainFragment fragment;

    public PersonalProfileMainCoroutine(PersonalProfileMainFragment personalProfileMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = personalProfileMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersonalProfileMainCoroutine coroutine = new PersonalProfileMainCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PersonalProfileMainCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Launch order does not fix which collector runs first, because each is dispatched
        // independently through the scope's dispatcher.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileResultCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileEventCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileActionCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileMessageCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
