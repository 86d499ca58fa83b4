/*
 * Collects results for the sound player view model. A success is applied by a block run on the IO
 * dispatcher, and emit waits for that block to finish. A failure or a success without data is not
 * acted on here, and emit returns Unit straight away.
 */
package app.gallery.data;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    public final SoundPlayerViewModel viewModel;

    public ResultCollector(SoundPlayerViewModel soundPlayerViewModel) {
        this.viewModel = soundPlayerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult).getException();
        } else if (baseResult instanceof BaseResult.Success) {
            Object objWithContext = BuildersKt.withContext(Dispatchers.getIO(), new ApplySoundResult(baseResult, null, this.viewModel), continuation);
            // Passing the suspension marker back lets emit resume once the IO block completes.
            // Otherwise the block has already run and Unit is returned.
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
