/*
 * A suspend lambda that reads the Boolean payload of a Success result and reports the outcome of a
 * nickname update to the view model. true posts an UpdatedNickName event carrying the nickname,
 * and false routes UPDATE_PROFILE_NICKNAME_FAILED to the view model's error handling. create
 * copies the captured values into a new instance and ignores its scope argument.
 */
package app.nickname;

import io.ixteto.base.error.ErrorDescription;
import io.ixteto.core.data.model.BaseResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SaveNicknameLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a Boolean, or the casts in invokeSuspend throw.
     * NicknameResultCollector builds this lambda only for Success results.
     */
    public final BaseResult $result;
    public final EditProfileNickNameViewModel this$0;
    public final String $nickname;

    public SaveNicknameLambda(BaseResult baseResult, Continuation continuation, EditProfileNickNameViewModel editProfileNicknameViewModel, String str) {
        super(2, continuation);
        this.$result = baseResult;
        this.this$0 = editProfileNicknameViewModel;
        this.$nickname = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because invokeSuspend needs only the captured result, view
        // model and nickname.
        return new SaveNicknameLambda(this.$result, continuation, this.this$0, this.$nickname);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNicknameLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, data true with a nickname of "sam" posts UpdatedNickName("sam"), while data
        // false posts no event at all.
        if (((Boolean) ((BaseResult.Success) this.$result).getData()).booleanValue()) {
            this.this$0.postEvent(new UpdatedNickName(this.$nickname));
        } else {
            this.this$0.handleError(ErrorDescription.UPDATE_PROFILE_NICKNAME_FAILED);
        }
        return Unit.INSTANCE;
    }
}
