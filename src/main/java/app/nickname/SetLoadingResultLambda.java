/*
 * A suspend lambda that applies the Boolean payload of a Success result to the view model's
 * loading flag. When the payload is false, it also posts the duplicate-message error. create
 * copies the captured result and view model, invoke calls create and then invokeSuspend, and the
 * whole thing finishes without suspending.
 */
package app.nickname;

import io.ixteto.core.data.model.BaseResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SetLoadingResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success with Boolean data, or the casts on the payload throw.
     * LoadingResultCollector builds this lambda only for Success.
     */
    public final BaseResult $result;
    public final EditProfileNickNameViewModel this$0;

    public SetLoadingResultLambda(BaseResult baseResult, Continuation continuation, EditProfileNickNameViewModel editProfileNicknameViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.this$0 = editProfileNicknameViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLoadingResultLambda(this.$result, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingResultLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = ((Boolean) ((BaseResult.Success) this.$result).getData()).booleanValue();
        // For example, data true sets loading to true and posts nothing, while data false sets
        // loading to false and then posts the error.
        EditProfileNickNameViewModel.setLoading(this.this$0, booleanValue);
        if (!booleanValue) {
            this.this$0.postError(EditProfileNickNameViewModel.getDuplicateMessageId(this.this$0), null);
        }
        return Unit.INSTANCE;
    }
}
