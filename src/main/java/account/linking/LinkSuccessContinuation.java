/*
 * Reacts to a successful link result by handing a new RefreshLinkedAccounts action for the view
 * model to CoroutineLauncher.launch. LinkFailureCollector creates it for each Success and runs it
 * on the IO dispatcher through withContext. The result and view model are carried into each copy
 * made by create.
 */
package account.linking;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.auth.link.LinkResult;
import kotlin.ResultKt;

public final class LinkSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final LinkViewModel viewModel;

    public LinkSuccessContinuation(BaseResult result, Continuation continuation,
            LinkViewModel linkViewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LinkSuccessContinuation(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkSuccessContinuation lambda = (LinkSuccessContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast requires a Success holding a LinkResult; otherwise a ClassCastException is
        // thrown before the refresh is launched.
        LinkResult data = (LinkResult) ((BaseResult.Success) result).getData();
        LinkViewModel viewModel = this.viewModel;
        // getClass throws a NullPointerException if the view model is null, so a missing view
        // model fails here rather than inside the launched action.
        viewModel.getClass();
        q9.CoroutineLauncher.launch(viewModel,
                new RefreshLinkedAccounts(viewModel, null));
        return Unit.INSTANCE;
    }
}
