/*
 * A two-argument suspend lambda that hands a list to the activity's header adapter, which is a
 * SearchAdapter. invoke calls create, which makes a new instance holding the list in items, and
 * runs it with Unit. The body does its single submit and returns Unit without suspending.
 */
package app.brisano;

import app.events2.SearchAdapter;
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.ResultKt;

public final class UpdateFriendTagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Assigned only by create, so the constructed instance itself has null here.
     */
    public Object items;

    public final UploadBrisaNoActivity activity;

    public UpdateFriendTagsContinuation(UploadBrisaNoActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateFriendTagsContinuation continuation = new UpdateFriendTagsContinuation(activity, completion);
        continuation.items = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any first argument that is not a List fails with ClassCastException here.
        return ((UpdateFriendTagsContinuation) create((List) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        List list = (List) this.items;
        int i = UploadBrisaNoActivity.DEFAULT_VALUE;
        ((SearchAdapter) activity.headerAdapter.getValue()).submitList(list, null);
        return Unit.INSTANCE;
    }
}
