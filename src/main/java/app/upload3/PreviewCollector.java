/*
 * Collects BaseResult values from a hashtag search for one query. A Failure is reported to
 * CrashReporter and clears the upload view model's feedEntityState to an empty list. A Success is
 * handed to HashTagSearchResultCoroutine on the IO dispatcher. Any other result, such as
 * SuccessNoData, changes nothing.
 */
package app.upload3;

import kotlinx.coroutines.BuildersKt;
import app.crashlytics.CrashReporter;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Dispatchers;

public final class PreviewCollector implements FlowCollector {
    public final String query;
    public final UploadRepository viewModel;

    public PreviewCollector(String str, UploadRepository uploadViewModel) {
        this.query = str;
        this.viewModel = uploadViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            String message = ((BaseResult.Failure) baseResult).getException().getMessage();
            // For query "cat" and message "timeout" this records "searchHashTag: cat is failed:
            // timeout". A null message is appended as "null".
            CrashReporter.recordMessage("VEUploadIssue", "searchHashTag: " + this.query + " is failed: " + message);
            this.viewModel.feedEntityState.setValue(EmptyList.INSTANCE);
        } else if (baseResult instanceof BaseResult.Success) {
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new HashTagSearchResultCoroutine(baseResult, null, this.viewModel), continuation);
            // Returning the suspension marker lets emit resume once withContext finishes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            boolean z = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
