/*
 * A suspend body that RegionResultCollector runs on the IO dispatcher for a Success result. It
 * reads the region list from the captured BaseResult.Success. If the list is empty, it asks the
 * view model to show its empty state with the captured message. Otherwise it hands the list to
 * q9.CoroutineLauncher.launch inside an ApplyRegionListAction. The scope argument of invoke is
 * never used, because every input is captured in the constructor.
 */
package aldatix;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class RegionListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionViewModel $viewModel;
    public final BaseResult $result;
    public final String $emptyMessage;

    public RegionListUpdate(BaseResult baseResult, Continuation continuation, RegionViewModel regionViewModel, String str) {
        super(2, continuation);
        this.$result = baseResult;
        this.$viewModel = regionViewModel;
        this.$emptyMessage = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh copy that carries the same result, view model and message,
        // so one prototype can be started more than once.
        Continuation RegionListUpdate = new RegionListUpdate(this.$result, continuation, this.$viewModel, this.$emptyMessage);
        return RegionListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegionListUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object result = obj;
        
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        ResultKt.throwOnFailure(result);
        
        // The captured result must be a Success whose data is a non-null List; any other result
        // class throws ClassCastException here.
        BaseResult.Success success = (BaseResult.Success) this.$result;
        List regionList = (List) success.getData();
        
        if (regionList.isEmpty()) {
            this.$viewModel.showEmpty(this.$emptyMessage);
        } else {
            q9.CoroutineLauncher.launch($viewModel, new ApplyRegionListAction(this.$viewModel, regionList, null));
        }
        
        return Unit.INSTANCE;
    }
}
