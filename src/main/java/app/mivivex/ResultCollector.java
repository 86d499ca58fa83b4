/*
 * Collects BaseResult values for MiviVexViewModel: a Failure sends its exception to
 * viewModel.showError, while a Success is handed to HandleResultSuspend on the IO dispatcher and
 * emit waits for that work. Null and other BaseResult subtypes are ignored.
 */
package app.mivivex;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    public final MiviVexViewModel host;
    public final MiviVexViewModel viewModel;

    public ResultCollector(MiviVexViewModel miviVexViewModel, MiviVexViewModel miviVexViewModel2) {
        this.viewModel = miviVexViewModel;
        this.host = miviVexViewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            this.viewModel.showError(((BaseResult.Failure) baseResult).getException());
        } else if (baseResult instanceof BaseResult.Success) {
            Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new HandleResultSuspend(baseResult, null, this.host), continuation);
            // Passing the suspend marker back lets emit resume once the IO work ends instead of
            // returning before it.
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
        }
        return Unit.INSTANCE;
    }
}
