/*
 * Starts the upload screen's collectors inside a coroutine scope. invoke passes the scope through
 * create into a fresh instance. invokeSuspend launches four collectors for the UploadActivity
 * unconditionally, plus a fifth, AccessStateCollector, only when the upload view model is not
 * modifying. Every job is a child of the given scope, so they all stop together when it is
 * cancelled, and the body itself returns Unit without suspending.
 */
package app.upload3;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityResumedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope captured by create, which every launch below uses.
     */
    public Object scope;
    public final UploadActivity activity;

    public ActivityResumedCoroutine(UploadActivity uploadActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = uploadActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityResumedCoroutine activityResumedCoroutine = new ActivityResumedCoroutine(this.activity, continuation);
        activityResumedCoroutine.scope = obj;
        return activityResumedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityResumedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadEffectsCollector(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadLoadingCollector(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadStateCollector(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadStatusCollector(this.activity, null));
        UploadActivity uploadActivity = this.activity;
        // isModifying is read once, when this body runs; a later change does not start or stop an
        // AccessStateCollector. While modifying, only the four collectors above run.
        if (!uploadActivity.getUploadViewModel().isModifying()) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccessStateCollector(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
