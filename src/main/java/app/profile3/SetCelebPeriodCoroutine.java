/*
 * Each value from a flow of Triples starts one run. create, or invoke, makes a new instance bound
 * to a completion and puts the Triple in L$0. invokeSuspend reads it back and passes it to the
 * fragment's bottom navigation binding. Nothing suspends, so each run ends with Unit right after
 * the call.
 */
package app.profile3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Forwards each celeb period (Triple) it receives to the bottom navigation's setTobeCelebPeriod.
 */
public final class SetCelebPeriodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalProfileMainFragment fragment;

    /**
     * Holds the Triple for one run; a fresh instance per value keeps runs from sharing it.
     */
    public Object L$0;

    public SetCelebPeriodCoroutine(PersonalProfileMainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the binding is touched.
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException for a value that is not a Triple; null passes through
        // to setTobeCelebPeriod.
        Triple fontResource = (Triple) this.L$0;
        PersonalProfileMainFragment.bindingOf(fragment).bottomNav.setTobeCelebPeriod(fontResource);
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Triple fontResource = (Triple) obj;
        Continuation continuation = (Continuation) obj2;
        // Mirrors create; L$0 must hold the value before invokeSuspend casts it to Triple.
        SetCelebPeriodCoroutine supportButtonTextStyleChanged = new SetCelebPeriodCoroutine(fragment, continuation);
        supportButtonTextStyleChanged.L$0 = fontResource;
        Unit unit = Unit.INSTANCE;
        supportButtonTextStyleChanged.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is stored unchecked, and its type is only checked when invokeSuspend casts it.
        SetCelebPeriodCoroutine supportButtonTextStyleChanged = new SetCelebPeriodCoroutine(fragment, continuation);
        supportButtonTextStyleChanged.L$0 = value;
        return supportButtonTextStyleChanged;
    }
}
