/*
 * A suspend body that ResultCallbackCollector runs on the IO dispatcher for a Success result. It
 * reads the list from the captured BaseResult.Success. It then passes the list, with the captured
 * view model and filter string, to q9.CoroutineLauncher.launch inside a new
 * ApplyCountryListAction. It matches CountryListSuccess step for step except for the action it
 * launches, and it forwards an empty list without any check.
 */
package region;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountryListSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionViewModel $viewModel;
    public final BaseResult $result;
    public final String $filter;

    public CountryListSuccessAction(BaseResult baseResult, Continuation continuation, RegionViewModel regionViewModel, String str) {
        super(2, continuation);
        this.$result = baseResult;
        this.$viewModel = regionViewModel;
        this.$filter = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the three captured values into a new instance bound to the given
        // continuation; the CoroutineScope argument is dropped.
        Continuation action = new CountryListSuccessAction(this.$result, continuation, this.$viewModel, this.$filter);
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryListSuccessAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object result = obj;
        
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        ResultKt.throwOnFailure(result);
        
        // Throws ClassCastException unless the captured result is a Success whose data is a List.
        BaseResult.Success success = (BaseResult.Success) $result;
        List regionList = (List) success.getData();
        
        q9.CoroutineLauncher.launch($viewModel, new ApplyCountryListAction($viewModel, regionList, $filter, null));
        
        return Unit.INSTANCE;
    }
}
