/*
 * Collects remote load results for the sound player view model and branches on their kind. A
 * failure launches an error handler on viewModel with the response exception. A success switches
 * to the IO dispatcher and runs a block that launches pagination over the returned data. A success
 * without data leads to no action, and emit returns Unit.
 */
package app.gallery.data;

import kotlinx.coroutines.BuildersKt;
import app.util2.CoroutineLauncher;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class RemoteResultCollector implements FlowCollector {
    public final SoundPlayerViewModel viewModel;
    public final CoroutineScope scope;
    /**
     * Used only on the success path, while failures go to viewModel, so the two fields may point
     * to different instances.
     */
    public final SoundPlayerViewModel fallbackViewModel;

    public RemoteResultCollector(SoundPlayerViewModel soundPlayerViewModel, CoroutineScope coroutineScope, SoundPlayerViewModel soundPlayerViewModel2) {
        this.viewModel = soundPlayerViewModel;
        this.scope = coroutineScope;
        this.fallbackViewModel = soundPlayerViewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            SoundPlayerViewModel soundPlayerViewModel = this.viewModel;
            // The error handler is launched, not awaited, so emit returns Unit at once for a
            // failure.
            CoroutineLauncher.launch(soundPlayerViewModel, new HandleLoadError(soundPlayerViewModel, exception, null));
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext holds this emit until the IO block finishes. That block only launches
            // pagination in scope, so emit resumes before pagination completes.
            Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new HandleSuccessCoroutine(baseResult, null, this.scope, this.fallbackViewModel), continuation);
            // The suspension marker must be passed back unchanged so emit is resumed later.
            // Otherwise withContext has already finished and Unit is returned.
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
