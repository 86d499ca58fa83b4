/*
 * Collector block for a flow of lists. create captures each emitted list, and the body hands it to
 * the fragment's grid helper together with a DeferredActionRunnable built from mode 1, that same
 * list and the fragment. The helper call is the only work done, and the block never suspends.
 */
package app.profile.sync;

import app.profile.flow.DeferredActionRunnable;
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Passes each emitted list to the fragment's grid helper.
public final class OtherProfileListUpdater2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final OtherProfileFragment fragment;

    public OtherProfileListUpdater2(OtherProfileFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtherProfileListUpdater2 instance = new OtherProfileListUpdater2(this.fragment, continuation);
        // The emitted list must be captured here because invokeSuspend only receives the resume
        // result, not the emitted value.
        instance.items = obj;
        return instance;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((OtherProfileListUpdater2) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        int requestCode = OtherProfileFragment.REQUEST_CODE;
        OtherProfileFragment fragment = this.fragment;
        // The runnable gets the same list instance as the update, so both refer to identical
        // contents.
        fragment.getGridHelper().update(items, new DeferredActionRunnable(1, items, fragment));
        return Unit.INSTANCE;
    }
}
