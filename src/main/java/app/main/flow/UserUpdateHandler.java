/*
 * Suspend block invoked with an emitted value. create stores the value in update, and
 * invokeSuspend casts it to AppError. It then passes the error to
 * CoroutineLauncher.showErrorSnackBar along with the activity, the root view of its
 * BaseMainPagerBinding, and an ActionRunner built from 3, the error and the activity.
 */
package app.main.flow;

import io.ixteto.ui.activities.main.MainActivity;

import app.actions.ActionRunner;
import app.actions.AuthHost;
import app.binding.BaseMainPagerBinding;
import app.errors.AppError;
import app.util2.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Passes each emitted user update to the snack bar helper on the main screen.
 */
public final class UserUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public UserUpdateHandler(final MainActivity mainActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        UserUpdateHandler attachBaseCoordinator = new UserUpdateHandler(activity, continuation);
        // update is typed Object. A value that is not an AppError fails at the cast in
        // invokeSuspend, while null passes the cast as null.
        attachBaseCoordinator.update = object;
        return attachBaseCoordinator;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((UserUpdateHandler) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        final AppError user = (AppError) this.update;
        boolean flag = MainActivity.clearBackgroundFlag;
        // This assignment compiles only because MainActivity is an AuthHost; getBinding is then
        // called through that type.
        final AuthHost activity = this.activity;

        CoroutineLauncher.showErrorSnackBar(activity,
                ((BaseMainPagerBinding) activity.getBinding()).root, user, 0, 0, new ActionRunner(3, user, activity), 12);
        // The snack bar is requested synchronously and Unit returned; the block has no suspension
        // point.
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
    public Object update;
}
