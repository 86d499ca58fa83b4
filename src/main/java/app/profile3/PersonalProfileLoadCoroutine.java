/*
 * Starts two concurrent collectors for a personal profile fragment. invoke passes the scope
 * through create into a fresh instance. invokeSuspend then launches ViewModelCollectCoroutine and
 * ProfileStateCollectCoroutine as children of that scope. It returns Unit at once because the body
 * has no suspension point. Both children get the same captured fragment.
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

public final class PersonalProfileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, to the CoroutineScope the lambda is invoked with, and read back in
     * invokeSuspend.
     */
    public Object scope;
    public final PersonalProfileMainFragment fragment;

    public PersonalProfileLoadCoroutine(PersonalProfileMainFragment personalProfileMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = personalProfileMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersonalProfileLoadCoroutine coroutine = new PersonalProfileLoadCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PersonalProfileLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both jobs inherit the scope's context unchanged and are cancelled along with it. DEFAULT
        // start schedules them, so their first runs are not ordered by the order of the launch
        // calls.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCollectCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileStateCollectCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
