/*
 * Unpacks a successful hashtag search result and passes its list on. invokeSuspend casts the
 * stored result to BaseResult.Success, takes its data as a List, and launches HashTagListCoroutine
 * with the same upload view model through CoroutineLauncher.launchInScope. PreviewCollector runs
 * it with withContext on the IO dispatcher.
 */
package app.upload3;

import app.util2.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class HashTagSearchResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a List, or the casts in invokeSuspend fail.
     * PreviewCollector only passes Success.
     */
    public final BaseResult result;
    public final UploadRepository viewModel;

    /**
     * The arguments come in the order result, continuation, then view model, which create follows.
     */
    public HashTagSearchResultCoroutine(BaseResult baseResult, Continuation continuation, UploadRepository uploadViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = uploadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HashTagSearchResultCoroutine(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HashTagSearchResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List data = (List) ((BaseResult.Success) this.result).getData();
        UploadRepository uploadViewModel = this.viewModel;
        CoroutineLauncher.launchInScope(uploadViewModel, new HashTagListCoroutine(uploadViewModel, data, null));
        return Unit.INSTANCE;
    }
}
