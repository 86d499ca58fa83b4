/*
 * Handles a ResponseException raised while converting an image. It reports the exception to the
 * view model, ends loading, and logs a message to CrashReporter. As in WriteQnaFailureHandler,
 * create stores the exception as input on a new instance that invokeSuspend reads.
 */
package app.qna.write;

import app.crashlytics.CrashReporter;

import io.ixteto.core.data.exception.ResponseException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class WriteQnaImageErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final WriteQnaViewModel viewModel;

    public WriteQnaImageErrorLogger(WriteQnaViewModel writeQnaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = writeQnaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaImageErrorLogger copied = new WriteQnaImageErrorLogger(viewModel, continuation);
        copied.input = obj;
        return copied;
    }

    @Override
    public final Object invoke(Object responseException, Object continuation) {
        return ((WriteQnaImageErrorLogger) create(responseException, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The input must be a ResponseException or null, or the cast throws ClassCastException.
        ResponseException responseException = (ResponseException) this.input;
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        writeQnaViewModel.handleError(responseException);
        writeQnaViewModel.finishLoading();
        // The exception's toString is appended after the view model is updated; a null input
        // produces the text null in the message.
        CrashReporter.log("WriteQnaIssue", "Convert image failed: " + responseException);
        return Unit.INSTANCE;
    }
}
