/*
 * Runs on Dispatchers.IO after ResultEmitter receives a Success. When the Boolean data is true, it
 * may launch DecrementFollowerCount and then always runs RemoveItemSuspend for profileId, both
 * through CoroutineLauncher on the view model. When the data is false it does nothing. create
 * copies the result, view model and profileId into each new instance.
 */
package app.profile.flow;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import search.pick.ClickListener;
import kotlin.jvm.functions.Function2;
import app.prefs2.AuthLocalRepoImpl;
import kotlinx.coroutines.CoroutineScope;
import q9.CoroutineLauncher;
import kotlin.ResultKt;

public final class SaveSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;

    public final ProfileFollowViewModel presenter;

    public final int profileId;

    public SaveSuccessLambda(BaseResult entity, Continuation continuation, ProfileFollowViewModel viewmodel, final int profileid) {
        super(2, continuation);
        result =  entity;
        presenter = viewmodel;
        profileId =  profileid;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SaveSuccessLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object  o) {
        boolean b;
        ProfileFollowViewModel profileviewmodel;
        boolean b2;
        ResultKt.throwOnFailure(o);
        // Unboxes the Success data as a Boolean. A non-Boolean throws ClassCastException and a
        // null throws NullPointerException.
        b = (boolean) (Boolean) ((BaseResult.Success)result).getData();
        if (b ) {
            profileviewmodel = presenter;
            int pendingPosition;

            pendingPosition = presenter.pendingPosition;
            // The decrement starts only when the view model's pendingPosition equals the cached
            // profile id. For example, pendingPosition 7 with cached id 7 starts it, while 7 with
            // 9 skips it. authLocalRepo must be an AuthLocalRepoImpl or this cast throws.
            b2 = pendingPosition == ((AuthLocalRepoImpl) profileviewmodel.authLocalRepo).getCachingProfileId();
            if (b2) {
                // invokeOnCompletion attaches a ClickListener bound to the view model. The
                // listener is called once the decrement job ends, whether it completes, fails or
                // is cancelled.
                CoroutineLauncher.launch(profileviewmodel, new DecrementFollowerCount(profileviewmodel, null)).invokeOnCompletion((kotlin.jvm.functions.Function1) new ClickListener(profileviewmodel, 12));
            }
               // Runs whenever the data is true, whether or not the decrement started, for the
               // profileId fixed at construction.
               CoroutineLauncher.runSuspend(profileviewmodel, new RemoveItemSuspend(profileId, profileviewmodel, null));
            }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation  create(Object obj, Continuation<?> continuation) {
        return new SaveSuccessLambda (result, (Continuation) continuation, presenter, profileId);
    }
}
