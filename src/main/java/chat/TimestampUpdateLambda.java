/*
 * Reads the long from a Success result, logs it and stores it as the channel timestamp on the held
 * view model. It runs on whatever dispatcher its caller chose. create copies the result and view
 * model onto a fresh instance, and invoke runs that copy at once.
 */
package chat;

import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class TimestampUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final ChatViewModel $channelHolder;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured result and view model carry over; the scope argument is not stored.
        return new TimestampUpdateLambda(this.$result, continuation, this.$channelHolder);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimestampUpdateLambda timestampUpdateLambda = (TimestampUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timestampUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Requires a Success whose data is a Number, or a ClassCastException is thrown; data 1234
        // logs "getCurrentChannelTimeStamp: timeStamp - 1234" and stores 1234, while a Double 12.9
        // is truncated to 12 by longValue.
        long longValue = ((Number) ((BaseResult.Success) this.$result).getData()).longValue();
        Timber.d("getCurrentChannelTimeStamp: timeStamp - " + longValue);
        ChatViewModel.updateTimeStamp(this.$channelHolder, longValue);
        return Unit.INSTANCE;
    }

    /**
     * Argument order is result, continuation, view model, which differs from the field order;
     * create passes them in this same order.
     */
    public TimestampUpdateLambda(BaseResult baseResult, Continuation continuation, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.$channelHolder = chatViewModel;
    }
}
