/*
 * A suspend lambda that receives a FlowCollector, ignores it, and starts a LoadingEmitter for the
 * view model with the flag true through CoroutineLauncher. It returns Unit right away instead of
 * waiting for the launched work. create keeps only the view model, so every call starts a new
 * emitter with the same arguments.
 */
package app.nickname;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class StartLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileNickNameViewModel viewModel;

    public StartLoadingLambda(EditProfileNickNameViewModel editProfileNicknameViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editProfileNicknameViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector passed in is not stored, because invokeSuspend does not need it.
        return new StartLoadingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartLoadingLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The emitter gets a null continuation and true, and its work runs separately from this
        // lambda's caller.
        CoroutineLauncher.launch(this.viewModel, new LoadingEmitter(this.viewModel, true, null));
        return Unit.INSTANCE;
    }
}
