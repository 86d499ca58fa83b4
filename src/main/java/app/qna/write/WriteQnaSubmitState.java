/*
 * One-argument suspend body that completes a Q&A post by sending SuccessPostQna and then ending
 * loading on the view model. create takes only a continuation, and invoke builds a new instance
 * and runs its body at once.
 */
package app.qna.write;

import app.qna.action.SuccessPostQna;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

public final class WriteQnaSubmitState extends SuspendLambda implements Function1<Object, Object> {
    public final WriteQnaViewModel viewModel;

    public WriteQnaSubmitState(WriteQnaViewModel writeQnaViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = writeQnaViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // With one parameter there is no input to keep, so the new instance holds only the view
        // model.
        return new WriteQnaSubmitState(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((WriteQnaSubmitState) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        // The event is sent before loading ends, which is the opposite order to
        // WriteQnaResetState.
        writeQnaViewModel.sendEvent(SuccessPostQna.INSTANCE);
        writeQnaViewModel.finishLoading();
        return Unit.INSTANCE;
    }
}
