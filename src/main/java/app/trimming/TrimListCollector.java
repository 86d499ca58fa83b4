/*
 * Suspend block that takes each emitted list and submits it to the FrameEffectAdapter held by the
 * trimming activity. create stores the incoming list on a fresh instance, and invokeSuspend reads
 * it back, so invoke must go through create for items to be set.
 */
package app.trimming;

import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import editor.effect.list.FrameEffectAdapter;

public final class TrimListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final VEGalleryTrimmingActivity activity;

    public TrimListCollector(VEGalleryTrimmingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TrimListCollector created = new TrimListCollector(activity, completion);
        created.items = value;
        return created;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        // The argument must be a List; any other type fails the cast.
        return ((TrimListCollector) create((List) item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(value);
        List items = (List) this.items;
        int flag = VEGalleryTrimmingActivity.defaultFlag;
        // The adapter is fetched from the activity's lazy holder on every run, and the list is
        // submitted with null as the second argument.
        FrameEffectAdapter adapter = activity.uiStateLazy.getValue();
        adapter.submitList(items, null);
        return Unit.INSTANCE;
    }
}
