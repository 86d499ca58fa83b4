/*
 * Coroutine body that receives a path string and either starts an image upload or completes the
 * Q&A post. If shouldUpload is set and both the view model's current image URI and the path are
 * present, it launches UploadQnaImage in the held scope. Otherwise it sends SuccessPostQna and
 * ends loading. create stores the path argument on each new instance for invokeSuspend to read.
 */
package app.qna.write;
import kotlinx.coroutines.BuildersKt;

import android.net.Uri;

import app.qna.action.SuccessPostQna;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class WriteQnaAttachImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object path;
    public final boolean shouldUpload;
    public final CoroutineScope scope;
    public final WriteQnaViewModel viewModel;

    public WriteQnaAttachImage(boolean z, WriteQnaViewModel writeQnaViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.shouldUpload = z;
        this.viewModel = writeQnaViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        WriteQnaAttachImage postToCommunity = new WriteQnaAttachImage(shouldUpload, writeQnaViewModel, coroutineScope, continuation);
        // The path must be a String or null, because invokeSuspend casts it.
        postToCommunity.path = obj;
        return postToCommunity;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        return ((WriteQnaAttachImage) create(str, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = (String) this.path;
        Unit unit = Unit.INSTANCE;
        boolean z = this.shouldUpload;
        WriteQnaViewModel writeQnaViewModel = this.viewModel;
        if (z) {
            // The URI is read from imageUriState when the body runs, so the value current at that
            // moment is used.
            Uri uri = writeQnaViewModel.imageUriState.getValue();
            if (uri != null && str != null) {
                // The upload runs as a separate coroutine in the held scope; on this branch the
                // body neither sends the success event nor ends loading.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadQnaImage(writeQnaViewModel, uri, str, null));
            } else {
                // A missing URI or path falls back to finishing without an upload; for example,
                // shouldUpload true with a null URI still sends SuccessPostQna and ends loading.
                writeQnaViewModel.sendEvent(SuccessPostQna.INSTANCE);
                writeQnaViewModel.finishLoading();
            }
        } else {
            // When no upload is wanted, the post is done: the success event is sent and loading ends.
            writeQnaViewModel.sendEvent(SuccessPostQna.INSTANCE);
            writeQnaViewModel.finishLoading();
        }
        return unit;
    }
}
