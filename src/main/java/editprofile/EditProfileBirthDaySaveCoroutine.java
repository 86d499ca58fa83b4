/*
 * Block with a CoroutineScope receiver that launches, as a child of that scope, the block returned
 * by BirthDayStateCollectorKt.birthDayStateCollector for the activity. The collector factory is
 * called when this block runs, not when it is built. The block returns Unit without waiting for
 * the launched job.
 */
package editprofile;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches {@link BirthDayStateCollector} in the receiving scope.
 */
public final class EditProfileBirthDaySaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        EditProfileBirthDaySaveCoroutine birthDaySaveCoroutine = new EditProfileBirthDaySaveCoroutine(activity, continuation);
        // Needed because invokeSuspend is called with Unit and reads the receiver from this field.
        birthDaySaveCoroutine.scope = value;
        return birthDaySaveCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((EditProfileBirthDaySaveCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Cancelling the receiver scope also cancels the launched collector.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BirthDayStateCollectorKt.birthDayStateCollector(activity));
        return Unit.INSTANCE;
    }

    public final EditProfileBirthDayActivity activity;

    public EditProfileBirthDaySaveCoroutine(EditProfileBirthDayActivity editProfileBirthDayActivity, Continuation cont) {
        super(2, cont);
        activity = editProfileBirthDayActivity;
    }
}
