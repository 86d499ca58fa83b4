/*
 * Flow collector for the BaseResult values of a name update. A Failure passes its
 * ResponseException to onError. A Success goes to a ProfileSuccessHandler that runs on the IO
 * dispatcher. SuccessNoData and any other result are ignored. The view model and name given to the
 * constructor are passed on to each handler.
 */
package app.editprofile.name;
import kotlinx.coroutines.BuildersKt;


import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileResultEmitter implements FlowCollector {
    public final Function1 onError;
    public final EditProfileNameViewModel callback;
    public final String name;

    public ProfileResultEmitter(Function1 function1, EditProfileNameViewModel editProfileNameViewModel, String str) {
        this.onError = function1;
        this.callback = editProfileNameViewModel;
        this.name = str;
    }

    @Override
    public final Object emit(Object obj,  Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        boolean isFailure = baseResult instanceof BaseResult.Failure;
        Object unit = Unit.INSTANCE;
        if (isFailure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            this.onError.invoke(exception);
            return unit;
        }
        if (baseResult instanceof BaseResult.Success) {
            // withContext waits for the handler to finish. If it suspended, the
            // COROUTINE_SUSPENDED marker goes back to the caller so the collector resumes later;
            // otherwise Unit is returned.
            Object contextResult = BuildersKt.withContext(Dispatchers.getIO(), new ProfileSuccessHandler(baseResult, null, this.callback, this.name), continuation);
            return contextResult == CoroutineSingletons.COROUTINE_SUSPENDED ? contextResult : unit;
        }
        boolean isNoData = baseResult instanceof BaseResult.SuccessNoData;
        return unit;
    }
}
