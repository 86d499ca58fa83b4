/*
 * Starts two child coroutines in the scope it receives, one running PersonalProfileCollector and
 * one running PersonalProfileStateCollector, both tied to the same fragment. create and invoke
 * each build a fresh instance and store the scope in value. invokeSuspend reads it back, issues
 * both launches without suspending and returns Unit, leaving the children running as jobs of that
 * scope.
 */
package app.profile3;
import kotlinx.coroutines.BuildersKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileMainLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalProfileMainFragment fragment;
    /**
     * Scope receiver; it must be set before invokeSuspend casts it to CoroutineScope.
     */
    public Object value;

    public ProfileMainLoader(PersonalProfileMainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutines = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) value;
        PersonalProfileMainFragment fragment = this.fragment;
        // EmptyCoroutineContext adds nothing, so both children take the scope's dispatcher and are
        // cancelled with it, and DEFAULT start schedules each one at once. The null continuation
        // is replaced when launch calls each lambda's create.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalProfileCollector(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalProfileStateCollector(fragment, null));
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope scope2 = (CoroutineScope) scope;
        Continuation continuation2 = (Continuation) continuation;
        // Repeats create's setup inline, so a change to one must be made in the other.
        ProfileMainLoader l = new ProfileMainLoader(fragment, continuation2);
        l.value = scope2;
        Unit unit = Unit.INSTANCE;
        l.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProfileMainLoader l = new ProfileMainLoader(fragment, continuation);
        l.value = value;
        return l;
    }
}
