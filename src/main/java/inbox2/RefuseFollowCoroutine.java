/*
 * Coroutine body that RefuseFollowCollector runs on the IO dispatcher for a successful result
 * carrying a Boolean. If the Boolean is true, it launches a RemoveNotificationCoroutine for the
 * captured index and user name through ViewModelCoroutines.launch. If it is false, it reports
 * REFUSE_FOLLOW_FAILED through handleError. Unlike the accept path, no effect is sent on success.
 * create rebuilds the lambda with every captured value and the new continuation.
 */
package inbox2;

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

public final class RefuseFollowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final BaseInboxViewModel $this_collect;
    public final String $userName;
    public final BaseResult $value;

    public RefuseFollowCoroutine(BaseResult value, Continuation continuation,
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
        return new RefuseFollowCoroutine(this.$value, continuation, this.$this_collect,
                this.$index, this.$userName);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RefuseFollowCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so the result is only read on a normal resume.
        ResultKt.throwOnFailure(result);
        // $value must be a BaseResult.Success whose data is a Boolean. A different result type or
        // non-Boolean data throws ClassCastException, and null data throws NullPointerException.
        if (((Boolean) ((BaseResult.Success) this.$value).getData()).booleanValue()) {
            // The removal is launched as its own job and not awaited, so this body returns Unit
            // before the removal has run.
            ViewModelCoroutines.launch(this.$this_collect,
                    new RemoveNotificationCoroutine(this.$index, this.$this_collect, this.$userName, null));
        } else {
            this.$this_collect.handleError(ErrorDescription.REFUSE_FOLLOW_FAILED);
        }
        return Unit.INSTANCE;
    }
}
