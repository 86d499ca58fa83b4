/*
 * Coroutine body that shows each incoming Message as a warning on the SingleVideoActivity's root
 * view, with a warning icon and a margin resource. create stores the Message on a fresh instance,
 * and invoke runs it straight away. Each message is shown on its own, with no state kept between
 * runs.
 */
package video;

import app.binding.VideoListBindingBase;
import io.ixteto.th.R;
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import message.Message;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class ShowWarningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public ShowWarningCoroutine(SingleVideoActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final SingleVideoActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        ShowWarningCoroutine coroutine = new ShowWarningCoroutine(activity,
                completion);
        coroutine.value = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((ShowWarningCoroutine) create((Message) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Message alert = (Message) this.value;
        SingleVideoActivity host = this.activity;
        // The icon and margin are passed as resource ids. ShowErrorCoroutine passes zeros in these
        // two positions.
        int iconRes = R.drawable.ic_warning_18;
        int marginRes = R.dimen.dp60;
        CoroutineLauncher.showWarning(host, ((VideoListBindingBase) host.getBinding()).getRoot(), alert, iconRes, marginRes,
                null, 16);
        return Unit.INSTANCE;
    }
}
