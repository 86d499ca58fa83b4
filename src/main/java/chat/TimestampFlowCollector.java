/*
 * Collects BaseResult values carrying the current channel timestamp. A Failure logs the exception
 * message and stores Long.MAX_VALUE on the view model. A Success switches to the IO dispatcher,
 * where TimestampUpdateLambda stores the value. SuccessNoData, any other subtype and null leave
 * the timestamp unchanged.
 */
package chat;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class TimestampFlowCollector implements FlowCollector {
    public final ChatViewModel $channelHolder;

    public TimestampFlowCollector(ChatViewModel chatViewModel) {
        this.$channelHolder = chatViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-BaseResult value throws ClassCastException; null passes the cast and matches none
        // of the branches.
        BaseResult baseResult = (BaseResult) obj;
        Unit unit = Unit.INSTANCE;
        if (baseResult instanceof BaseResult.Failure) {
            Throwable exception = ((BaseResult.Failure) baseResult).getException();
            Timber.d("getCurrentChannelTimeStamp: error - " + exception.getMessage());
            ChatViewModel.updateTimeStamp(this.$channelHolder, Long.MAX_VALUE);
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext returns COROUTINE_SUSPENDED if it suspends; that marker is passed up so
            // the caller waits, otherwise Unit is returned.
            Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new TimestampUpdateLambda(baseResult, null, this.$channelHolder), continuation);
            return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : unit;
        } else if (baseResult instanceof BaseResult.SuccessNoData) {
        }
        return unit;
    }
}
