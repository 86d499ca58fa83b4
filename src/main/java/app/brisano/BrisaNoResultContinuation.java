/*
 * Runs on the IO dispatcher from BrisaNoResultCollector and decides what to launch from the data
 * in a Success result. If the list is non-empty, it launches MapProfilesToItemsContinuation with
 * that same list. If the list is empty, it launches EmptyTagsContinuation. Both launches go
 * through CoroutineUtils.launch on the view model, so this block returns Unit at once without
 * waiting for them.
 */
package app.brisano;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import viewmodel.CoroutineUtils;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;

public final class BrisaNoResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResult result;

    public final UploadBrisaNoViewModel viewModel;

    public BrisaNoResultContinuation(BaseResult result, Continuation completion, UploadBrisaNoViewModel viewModel) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope passed as value is ignored. Only the captured result and view model are
        // carried over to the new instance.
        return new BrisaNoResultContinuation(result, completion, viewModel);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BrisaNoResultContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The result is assumed to be a Success whose data is a List. The shown caller only builds
        // this for Success, and any other data type would fail with ClassCastException.
        List data = (List) ((BaseResult.Success) result).getData();
        boolean hasProfiles = !((Collection) data).isEmpty();
        UploadBrisaNoViewModel viewModel = this.viewModel;
        // For example, three profiles go to MapProfilesToItemsContinuation, while zero profiles go
        // to EmptyTagsContinuation.
        if (hasProfiles) {
            CoroutineUtils.launch(viewModel, new MapProfilesToItemsContinuation(viewModel, data, null));
        } else {
            CoroutineUtils.launch(viewModel, new EmitEmptyTagsContinuation(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
