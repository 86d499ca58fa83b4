/*
 * Coroutine block bound to an EditProfileGenderActivity that, when run, launches a second
 * coroutine in the scope it was invoked with; that coroutine runs a GenderFlowCollector for the
 * same activity.
 */
package profilegender;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GenderSaveLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final EditProfileGenderActivity activity;

    public GenderSaveLauncher(EditProfileGenderActivity editProfileGenderActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = editProfileGenderActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        GenderSaveLauncher launcher = new GenderSaveLauncher(this.activity, completion);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs straight away and Unit is returned regardless of its result; it does not
        // wait for the launched child to finish.
        GenderSaveLauncher launcher = (GenderSaveLauncher) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown here, so nothing gets launched.
        ResultKt.throwOnFailure(obj);
        // Starts the follow-up coroutine in the scope this block was invoked with.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GenderFlowCollector(this.activity).run((kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
    }
}
