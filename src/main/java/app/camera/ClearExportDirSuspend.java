/*
 * Coroutine body that removes the "export" folder under the app's external files directory, with
 * everything inside it, when that folder exists. It ignores the scope it is started with and
 * always completes with Unit, whether or not the deletion worked.
 */
package app.camera;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearExportDirSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel viewModel;

    public ClearExportDirSuspend(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = cameraViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is dropped because the body needs only the view model; each call yields
        // a fresh instance tied to the given continuation.
        return new ClearExportDirSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearExportDirSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // Passing null to getExternalFilesDir asks for the app-specific external root rather than
        // a typed subfolder.
        File exportDir = new File(viewModel.application.getApplicationContext().getExternalFilesDir(null), "export");
        try {
            // The exists check makes a missing folder a no-op; the boolean from deleteRecursively
            // is discarded, so a partial deletion is not reported either.
            if (exportDir.exists()) {
                FilesKt.deleteRecursively(exportDir);
            }
        } catch (Throwable th) {
            // Failures while deleting are swallowed.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
