/*
 * A flow collector that reacts to the BaseResult of a nickname update. A Success is handed to
 * SaveNicknameLambda on the IO dispatcher, together with the nickname, which either posts the
 * updated nickname or reports a failure. A SuccessNoData is ignored. A Failure passes its
 * ResponseException to saveCallback. Any other kind of result also ends with Unit and no side
 * effect.
 */
package app.nickname;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NicknameResultCollector implements FlowCollector {
    /**
     * Receives only the ResponseException of a Failure result; it is never called for a Success.
     */
    public final Function1 saveCallback;
    public final String nickname;

    public final EditProfileNickNameViewModel viewModel;

    public NicknameResultCollector(Function1 showErrorFunction, EditProfileNickNameViewModel editProfileNicknameViewModel, String str) {
        this.saveCallback = showErrorFunction;
        this.viewModel = editProfileNicknameViewModel;
        this.nickname = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Success) {
            // The nickname is passed through so that SaveNicknameLambda can post it in the update
            // event if the server reports success.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SaveNicknameLambda(baseResult, null, viewModel, nickname), continuation);
            // Returning the suspended marker lets the caller resume this emit once the IO work has
            // completed.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else {
            if (baseResult instanceof BaseResult.SuccessNoData) {
                return Unit.INSTANCE;
            }
            if (baseResult instanceof BaseResult.Failure) {
                ResponseException exception = ((BaseResult.Failure) baseResult).getException();
                saveCallback.invoke(exception);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
