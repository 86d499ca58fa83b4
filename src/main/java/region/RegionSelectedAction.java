/*
 * A suspend body that RegionSelectedCollector runs on the IO dispatcher for a Success result. It
 * reads the Boolean data of the captured result and then sends RegionSelectedEffect through the
 * view model. The Boolean value does not change which effect is sent, since true and false both
 * lead to the same call.
 */
package region;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionSelectedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final RegionViewModel $viewModel;

    public RegionSelectedAction(BaseResult baseResult, Continuation continuation, RegionViewModel regionViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.$viewModel = regionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegionSelectedAction regionSelectedAction = new RegionSelectedAction(this.$result, continuation, this.$viewModel);
        return regionSelectedAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegionSelectedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj2);
        // The captured result must be a Success whose data is a Boolean; another result type
        // throws ClassCastException.
        Boolean data = (Boolean) ((BaseResult.Success) this.$result).getData();
        // Unboxing throws NullPointerException when the data is null, so a null payload stops
        // before the effect is sent.
        data.booleanValue();
        this.$viewModel.sendEffect(RegionSelectedEffect.INSTANCE);
        return Unit.INSTANCE;
    }
}
