/*
 * Applies each Boolean it receives to setProfileNoticeVisible on the fragment's bottom navigation.
 * invoke passes the value through create, which stores it as a primitive on a new instance, and
 * invokeSuspend then applies it to the binding without suspending.
 */
package app.profile3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalProfileMainFragment fragment;
    /**
     * Unboxed copy of the received value; it stays false until create sets it.
     */
    public boolean value;

    public SetFlagCoroutine(PersonalProfileMainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on a null argument; the value is then reboxed for
        // create.
        boolean z = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        SetFlagCoroutine l = (SetFlagCoroutine) create(Boolean.valueOf(z), continuation);
        Unit unit = Unit.INSTANCE;
        l.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetFlagCoroutine l = new SetFlagCoroutine(fragment, continuation);
        // The cast and the unboxing throw for a null or non-Boolean value.
        l.value = (Boolean) value;
        return l;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean z = value;
        // The flag goes straight to the binding, and the run completes with Unit.
        PersonalProfileMainFragment.bindingOf(fragment).bottomNav.setProfileNoticeVisible(z);
        return unit;
    }
}
