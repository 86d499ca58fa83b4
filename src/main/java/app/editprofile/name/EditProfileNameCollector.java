/*
 * A two-argument suspend block that takes a coroutine scope and launches a child coroutine, which
 * calls ObserveNameFlowKt.ObserveNameFlow for the held EditProfileNameActivity. The body returns
 * right after the launch, so the observing continues in the child for as long as that scope keeps
 * it alive. create copies the block and stores the scope, and invoke builds that copy and runs it.
 */
package app.editprofile.name;
import kotlinx.coroutines.BuildersKt;


import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileNameCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileNameActivity activity;

    /**
     * Filled by create and cast to CoroutineScope in invokeSuspend; it must be a scope before the
     * body runs.
     */
    public Object scope;

    public EditProfileNameCollector(EditProfileNameActivity editProfileNameActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = editProfileNameActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditProfileNameCollector editProfileNameCollector = new EditProfileNameCollector(this.activity, continuation);
        editProfileNameCollector.scope = obj;
        return editProfileNameCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        EditProfileNameCollector editProfileNameCollector = (EditProfileNameCollector) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        editProfileNameCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's context, and
        // DEFAULT start schedules it immediately.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveNameFlowKt.ObserveNameFlow(activity, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
