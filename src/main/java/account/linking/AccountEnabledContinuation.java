/*
 * Handles a successful account-enabled check. It reads a Boolean from a BaseResult.Success and
 * ends loading on the view model. If the value is true, it hands a new EnableAccountAction to
 * CoroutineLauncher.launch; if false, it sends the ShowError event. The result and view model are
 * captured at construction and carried into each copy made by create.
 */
package account.linking;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class AccountEnabledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a Boolean; any other type makes invokeSuspend
     * throw a ClassCastException.
     */
    public final BaseResult result;
    public final LinkViewModel viewModel;

    public AccountEnabledContinuation(BaseResult result, Continuation continuation,
            LinkViewModel linkViewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountEnabledContinuation(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once, so each
        // call starts from the captured result and view model.
        AccountEnabledContinuation lambda = (AccountEnabledContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so it never reaches the branch below.
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = ((Boolean) ((BaseResult.Success) result).getData()).booleanValue();
        LinkViewModel viewModel = this.viewModel;
        viewModel.hideLoading();
        if (booleanValue) {
            q9.CoroutineLauncher.launch(viewModel, new EnableAccountAction(viewModel, null));
        } else {
            viewModel.sendEvent(ShowError.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
