/*
 * Collector block for a flow of lists. create captures each emission, and the body pushes it into
 * the fragment's HashTagVideoGridUpdater, obtained through gridUpdater.getValue(), with no
 * follow-up action. The block never suspends.
 */
package app.profile.sync;

import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.videogrid.adapter.HashTagVideoGridUpdater;
import kotlin.ResultKt;

// Passes each emitted list to the fragment's grid updater.
public final class ProfileListBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final OtherProfileFragment fragment;

    public ProfileListBinder(OtherProfileFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileListBinder instance = new ProfileListBinder(this.fragment, continuation);
        instance.items = obj;
        return instance;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ProfileListBinder) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) this.items;
        // The updater is fetched again on each emission rather than held by this block; the cast
        // fixes its type.
        HashTagVideoGridUpdater updater = (HashTagVideoGridUpdater) this.fragment.gridUpdater.getValue();
        // null means no callback after the update, unlike OtherProfileListUpdater2, which passes a
        // runnable.
        updater.update(list, null);
        return Unit.INSTANCE;
    }
}
