/*
 * Suspend body that passes a ResponseException to the view model's error handler and then ends
 * loading. create stores the incoming exception as input on a new instance, and invokeSuspend
 * casts and uses it.
 */
package app.qna.write;

import io.ixteto.core.data.exception.ResponseException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class WriteQnaFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final WriteQnaViewModel viewModel;

    public WriteQnaFailureHandler(WriteQnaViewModel writeQnaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = writeQnaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaFailureHandler copied = new WriteQnaFailureHandler(viewModel, continuation);
        // The first invoke argument is kept here, because invokeSuspend itself only receives Unit.
        copied.input = obj;
        return copied;
    }

    @Override
    public final Object invoke(Object responseException, Object continuation) {
        return ((WriteQnaFailureHandler) create(responseException, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The input must be a ResponseException or null; any other type throws ClassCastException.
        ResponseException responseException = (ResponseException) this.input;
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        // The error is handled first and loading is ended afterwards, in that order.
        writeQnaViewModel.handleError(responseException);
        writeQnaViewModel.finishLoading();
        return Unit.INSTANCE;
    }
}
