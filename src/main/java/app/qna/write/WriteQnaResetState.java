/*
 * Suspend body that ends the view model's loading and then sends SuccessPostQna; loading is
 * finished before the event goes out, the reverse of WriteQnaSubmitState. invoke ignores its first
 * argument and runs a new instance immediately.
 */
package app.qna.write;

import app.qna.action.SuccessPostQna;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class WriteQnaResetState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteQnaViewModel viewModel;

    public WriteQnaResetState(WriteQnaViewModel writeQnaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = writeQnaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is not stored, and only the view model carries over.
        return new WriteQnaResetState(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((WriteQnaResetState) create(unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        // finishLoading runs before sendEvent here, so loading has already ended when the success
        // event is sent.
        writeQnaViewModel.finishLoading();
        writeQnaViewModel.sendEvent(SuccessPostQna.INSTANCE);
        return Unit.INSTANCE;
    }
}
