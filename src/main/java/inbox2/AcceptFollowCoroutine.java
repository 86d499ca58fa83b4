/*
 * Coroutine body that AcceptFollowCollector runs on the IO dispatcher for a successful result
 * carrying a Boolean. If the Boolean is true, it launches a RemoveNotificationCoroutine for the
 * captured index and user name through ViewModelCoroutines.launch, then sends
 * ShowAcceptedRequestFollow. If it is false, it reports ACCEPT_FOLLOW_FAILED through handleError.
 * create rebuilds the lambda with every captured value and the new continuation.
 */
package inbox2;

import followrequest.ShowAcceptedRequestFollow;
import io.ixteto.base.error.ErrorDescription;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import viewmodel.ViewModelCoroutines;

public final class AcceptFollowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final BaseInboxViewModel $this_collect;
    public final String $userName;
    public final BaseResult $value;

    public AcceptFollowCoroutine(BaseResult value, Continuation continuation,
                                 BaseInboxViewModel viewModel, int index, String userName) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.$value = value;
        this.$this_collect = viewModel;
        this.$index = index;
        this.$userName = userName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AcceptFollowCoroutine(this.$value, continuation, this.$this_collect,
                this.$index, this.$userName);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a fresh instance through create and starts its body with Unit as the
        // resume value. The scope argument is only cast and is not used afterwards.
        return ((AcceptFollowCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure, so the result is only inspected
        // on a normal resume.
        ResultKt.throwOnFailure(obj);
        // $value must be a BaseResult.Success whose data is a Boolean. A different result type or
        // non-Boolean data throws ClassCastException here, and null data throws
        // NullPointerException.
        boolean isFollowAccepted = ((Boolean) ((BaseResult.Success) this.$value).getData()).booleanValue();
        if (isFollowAccepted) {
            // The removal runs as a separate job and is not awaited, so the effect below can be
            // sent before the notification is gone.
            ViewModelCoroutines.launch(this.$this_collect,
                    new RemoveNotificationCoroutine(this.$index, this.$this_collect, this.$userName, null));
            this.$this_collect.sendEffect(ShowAcceptedRequestFollow.INSTANCE);
        } else {
            this.$this_collect.handleError(ErrorDescription.ACCEPT_FOLLOW_FAILED);
        }
        return Unit.INSTANCE;
    }
}
