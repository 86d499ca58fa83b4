/*
 * A suspend lambda that runs with a CoroutineScope and launches a NickNameTextCollector for the
 * activity inside that scope. create stores the scope in data, invoke calls create and then
 * invokeSuspend, and invokeSuspend starts the child coroutine and returns Unit without waiting for
 * it.
 */
package app.nickname;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NickNameLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileNickNameActivity activity;
    /**
     * Holds the receiver scope set by create. It must be a CoroutineScope, or the cast in
     * invokeSuspend throws.
     */
    public Object data;

    public NickNameLaunchLambda(EditProfileNickNameActivity editProfileNickNameActivity, Continuation continuation) {
        super(2, continuation);
        activity = editProfileNickNameActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NickNameLaunchLambda nickNameLaunchLambda = new NickNameLaunchLambda(activity, continuation);
        nickNameLaunchLambda.data = obj;
        return nickNameLaunchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The child belongs to the stored scope, so it runs until that scope is cancelled or the
        // collector finishes.
        BuildersKt.launch((CoroutineScope) this.data, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NickNameTextCollector(activity));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NickNameLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
