/*
 * Coroutine body run with an ErrorEvent that asks the ThemeMusicFragment's action dispatcher to
 * show the common error message string resource. invoke creates a fresh instance and runs it at
 * once, returning Unit without suspending.
 */
package sound.mapping;

import io.ixteto.th.R;

import events.ErrorEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeMusicFragment viewModel;

    public ErrorToastContinuation(ThemeMusicFragment themeMusicFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = themeMusicFragment;
    }

    /**
     * The event argument is dropped, so every error, whatever it carries, produces the same
     * message.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ErrorToastContinuation(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastContinuation) create((ErrorEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.getActionDispatcher().showMessage(R.string.common_error_message, null);
        return Unit.INSTANCE;
    }
}
